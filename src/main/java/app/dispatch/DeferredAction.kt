/*
 * Runs one of several deferred jobs on the object held as target, with kind choosing the job, and
 * is handed to whatever expects a Runnable so the work happens later on the thread that runs it.
 * Each branch casts target to a different type, so an instance only works with the kind it was
 * built for. Kinds 9 and 10 persist shared state while holding locks, and the other kinds trigger
 * UI, lifecycle or messaging updates.
 */
package app.dispatch

import app.actions.ClickAction
import app.ui.LiveDataFactory
import androidx.core.content.ContextCompat
import app.metadata.KeyValueStore
import app.metadata.SessionMetadata
import app.referral.ui.ReferralUserDialog
import app.screens.BaseBindingFragment2
import app.screens.BaseBottomSheetFragment

import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.A_2
import androidx.lifecycle.Lifecycle

import com.appsflyer.AFLogger
import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.B_2
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class DeferredAction(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as RegistrationManager).refresh()
            1 -> {
                val settleRunnable = target as SideSheetBehavior.c_2
                settleRunnable.b = false
                val sheetBehavior = settleRunnable.`this$0`
                val dragHelper = sheetBehavior.o
                // continueSettling returns true while the drag helper is still moving the view;
                // only after it stops is the check of n against 2 reached.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.a(settleRunnable.a)
                } else if (sheetBehavior.n == 2) {
                    sheetBehavior.x(settleRunnable.a)
                }
            }
            2 -> (target as androidx.activity.h_2).invalidateMenu()
            3 -> androidx.activity.i_2.a(target as androidx.activity.i_2)
            4 -> {
                val owner = target as A_2
                val registry = owner.f
                // ON_PAUSE is dispatched only when b is zero, and ON_STOP only once c has been
                // set, which the pause step does, so this run cannot stop without a recorded
                // pause.
                if (owner.b == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            5 -> AFLogger.c(target as Function1<Any?, Unit>)
            6 -> {
                val view = target as View
                // The !! throws a NullPointerException if no InputMethodManager can be obtained
                // for the view's context.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!.showSoftInput(view, 1)
            }
            7 -> (target as com.google.android.material.textfield.c_2).t(true)
            8 -> {
                val messaging = target as FirebaseMessaging
                if (messaging.f.a()) {
                    messaging.i()
                }
            }
            9 -> {
                // Writes the whole queue back to shared preferences as one separator-joined string.
                val queue = target as B_2
                // Holding the lock on d keeps items from changing while they are joined; each item
                // is followed by c, so items x and y with c equal to "," give "x,y,".
                synchronized(queue.d) {
                    val editor: SharedPreferences.Editor = queue.a.edit()
                    val key = queue.b
                    val builder = StringBuilder()
                    for (item in queue.d) {
                        builder.append(item)
                        builder.append(queue.c)
                    }
                    // commit writes synchronously, so this thread waits until the preferences are
                    // stored.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            10 -> {
                // Persists a snapshot of the keys if they changed since the last write.
                val keysHolder = target as SessionMetadata.KeysHolder
                val pendingWrite: AtomicReference<Runnable> = keysHolder.pendingWrite
                var keys: Map<*, *>? = null
                pendingWrite.set(null)
                synchronized(keysHolder) {
                    // The mark flags unsaved changes: the map is copied while the store is locked
                    // and the mark is then cleared, so a later run with no new changes writes
                    // nothing.
                    if (keysHolder.keysReference.isMarked) {
                        val store: KeyValueStore = keysHolder.keysReference.reference
                        synchronized(store) {
                            keys = Collections.unmodifiableMap(HashMap(store.keys))
                        }
                        val reference: AtomicMarkableReference<KeyValueStore> = keysHolder.keysReference
                        reference.set(reference.reference, false)
                    }
                }
                // The write runs outside both locks and uses the copied, unmodifiable map, so
                // later changes to the store do not affect it.
                if (keys != null) {
                    val metadata = keysHolder.`this$0`
                    metadata.persistence.writeKeys(metadata.sessionId, keys, keysHolder.isInternal)
                }
            }
            11 -> {
                val fragment = target as ReferralUserDialog
                fragment.observeViewModel(fragment.viewModel)
                fragment.setObserving(true)
            }
            else -> {
                val sheet = target as BaseBottomSheetFragment<*>
                sheet.observeViewModel(sheet.viewModel)
                val button: MaterialButton? = sheet.actionButton
                if (button != null) {
                    LiveDataFactory.bindClick(button, sheet.getDisposeBag(), ClickAction(sheet, 25))
                }
                sheet.setObserving(true)
            }
        }
    }
}

/*
 * Combines a bitmap pool with several unrelated callbacks, each choosing its behaviour by kind and
 * by the objects stored in target and extra. For the pool, built by the kind 9 constructor, target
 * is a set of pooled bitmaps and extra a map of buckets linked from head b to tail c.
 * acquireBitmap takes from one bucket and moves it to the head, evictBitmap trims from the tail;
 * each works under the bucket structure's lock first and then, separately, updates the set under
 * this object's lock. Other roles push dialog and date results into streams, drop finished task
 * sources, or open a sign-in link.
 */
package app.callbacks

import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.google.android.gms.internal.firebase_auth_api.zzadk
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.internal.GenericIdpActivity

import java.util.HashSet
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.Unit

import app.ui.binding.DualPanelTwoBinding
import app.deposit.receipt.HistoryFragment
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.functions.Consumer
import app.actions.SettingsFragment
import app.ext.DialogCallback
import app.ui.Listener
import app.ui.TextFormatUtil

class PooledBitmapAdapter : OnCompleteListener<Any?>, DialogCallback, Listener,
    Consumer<Any> {

    // Selects which of the behaviours below this instance performs.
    val kind: Int
    /**
     * Meaning depends on kind and constructor: for the pool it is the set of pooled bitmaps,
     * elsewhere an activity, fragment, binding, function or atomic holder.
     */
    var target: Any? = null
    /**
     * Second operand paired with target, such as the bucket structure, the view passed to the
     * function, the value emitted on confirm, or a latch read by CacheDirCallable.
     */
    var extra: Any? = null

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(executor: ThreadPoolExecutor) {
        kind = 10
        extra = ArrayMap<Any, Any>()
        target = executor
    }

    /**
     * Kind 7 gets two AtomicIntegers, kind 9 builds the empty bitmap pool, and any other kind an
     * AtomicReference with an ArrayMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                target = AtomicInteger()
                extra = AtomicInteger()
            }
            9 -> {
                target = HashSet<Any?>()
                extra = w3.g_2<Any>()
            }
            else -> {
                target = AtomicReference<Any?>()
                extra = ArrayMap<Any, Any>()
            }
        }
    }

    companion object {
        /**
         * A bitmap is reusable only if non-null, not recycled and mutable; the two rejections of
         * an actual bitmap are logged with its description.
         */
        @JvmStatic
        fun isReusable(bitmap: Bitmap?): Boolean {
            if (bitmap == null) {
                return false
            }

            if (bitmap.isRecycled) {
                J2.a_2.i("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap)
                return false
            }

            if (!bitmap.isMutable) {
                J2.a_2.i("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap)
                return false
            }
            return true
        }
    }

    private fun releaseResources() {}

    private fun clearState() {}

    // Takes a pooled bitmap of the given size and moves its bucket to the front of the usage list.
    fun acquireBitmap(width: Int): Bitmap? {
        @Suppress("UNCHECKED_CAST")
        val buckets = extra as w3.g_2<Any>

        var pooled: Any? = null
        synchronized(buckets) {
            // No bucket for this width returns null without touching the usage order; a bucket
            // whose deque is empty still moves to the front.
            val entry = buckets.a[width]
            if (entry == null) {
                pooled = null
            } else {
                pooled = entry.c.pollFirst()
                // Already at the head, nothing moves; otherwise the entry goes through
                // buckets.a(entry) and is linked in front of the old head, or becomes both head
                // and tail if the list is empty.
                if (buckets.b != entry) {
                    buckets.a(entry)
                    val head = buckets.b
                    if (head == null) {
                        buckets.b = entry
                        buckets.c = entry
                    } else {
                        entry.d = head
                        head.a = entry
                        buckets.b = entry
                    }
                }
            }
        }

        if (pooled != null) {
            // The set is updated under this object's lock, taken only after the bucket lock is
            // released.
            synchronized(this) {
                @Suppress("UNCHECKED_CAST")
                (target as HashSet<Any?>).remove(pooled)
            }
        }
        // The bitmap has left both the bucket and the set before this check, so a recycled or
        // immutable one is dropped and null returned; a reusable one is erased to 0 so old pixels
        // do not reach the caller.
        val bitmap = pooled as Bitmap?
        if (bitmap != null && isReusable(bitmap)) {
            bitmap.eraseColor(0)
            return bitmap
        }
        return null
    }

    /**
     * Ignores the emitted value and calls the function in target with the view in extra; a null
     * target does nothing.
     */
    override fun accept(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val function1 = target as ((View?) -> Any?)?
        if (function1 != null) {
            function1.invoke(extra as View?)
        }
    }

    override fun onDateSelected(l: Long) {
        val binding = target as DualPanelTwoBinding
        binding.leftPanel.text1.visibility = View.GONE
        binding.leftPanel.text2.setText(TextFormatUtil.formatDate(l, "yyyy-MM-dd"))
        (extra as HistoryFragment).startDateState.onNext(TextFormatUtil.formatDate(l, "yyyy-MM-dd"))
    }

    /**
     * extra must be an Int for kind 2 and Unit otherwise, since it is cast and emitted as is.
     */
    override fun onPositive() {
        when (kind) {
            2 -> (target as BetOneConfirmationActivity).fourthIndexRelay.onNext(extra as Int)
            else -> (target as SettingsFragment).logoutRequests.onNext(extra as Unit)
        }
    }

    override fun onNegative() {
        when (kind) {
        }
    }

    // Removes the least recently used pooled entry, dropping its bucket once empty.
    fun evictBitmap(): Any? {
        @Suppress("UNCHECKED_CAST")
        val buckets = extra as w3.g_2<Any>

        var evicted: Any? = null
        // With no tail bucket the pool is empty and null is returned; otherwise the tail bucket's
        // last item is taken, and an emptied bucket is passed to buckets.a and its key b removed
        // from the map, so later lookups for that size miss.
        synchronized(buckets) {
            val tail = buckets.c
            if (tail == null) {
                evicted = null
            } else {
                evicted = tail.c.pollLast()
                if (tail.c.isEmpty()) {
                    buckets.a(tail)
                    buckets.a.remove(tail.b)
                }
            }
        }

        // As in acquireBitmap, the set is updated after the bucket lock is released; no reuse
        // check is made here.
        if (evicted != null) {
            synchronized(this) {
                @Suppress("UNCHECKED_CAST")
                (target as HashSet<Any?>).remove(evicted)
            }

            return evicted
        }
        return evicted
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 1: once the task finishes, its completion source is removed from owner.e under
            // the lock on owner.f.
            1 -> {
                val owner = target as I4.e_2
                @Suppress("UNCHECKED_CAST")
                val completionSource = extra as TaskCompletionSource<Any?>
                synchronized(owner.f) {
                    owner.e.remove(completionSource)
                }
            }
            else -> {
                val genericIdpActivity = target as GenericIdpActivity
                val string = extra as String
                val intent = Intent("android.intent.action.VIEW")
                val pkgManager = genericIdpActivity.getPackageManager()
                // The VIEW check decides between opening the link and handing the string to
                // zzadk.zzb; a custom-tabs service then picks a custom tab over a plain browser
                // window.
                if (pkgManager.resolveActivity(intent, 0) != null) {
                    var bl = false
                    val queryIntentServices: List<ResolveInfo>? = genericIdpActivity.getPackageManager()
                        .queryIntentServices(
                    Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    if (queryIntentServices != null) {
                        if (!queryIntentServices.isEmpty()) {
                            bl = true
                        }
                    }
                    if (bl) {
                        val intent2 = Intent("android.intent.action.VIEW")
                        if (!intent2.hasExtra("android.support.customtabs.extra.SESSION")) {
                            val bundle = Bundle()
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
                            intent2.putExtras(bundle)
                        }
                        intent2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                        intent2.putExtras(Bundle())
                        intent2.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.")
                        // task.result must be a Uri, and reading it from a failed task throws, so
                        // this branch expects a successful task.
                        intent2.setData(task.result as Uri)
                        ContextCompat.startActivity(genericIdpActivity, intent2, null)
                    } else {
                        val intent2 = Intent("android.intent.action.VIEW", task.result as Uri)
                        intent2.putExtra("com.android.browser.application_id", string)
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.")
                        intent2.addFlags(1073741824)
                        intent2.addFlags(268435456)
                        genericIdpActivity.startActivity(intent2)
                    }
                } else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
                    zzadk.zzb(genericIdpActivity, string)
                }
                return
            }
        }
    }
}

/*
 * Dispatches callbacks from RxJava, an analytics listener, a component registrar, a Bluetooth
 * input stream and Play Services tasks. Each method or branch casts the constructor target to what
 * it needs. accept covers UI work: feeding view models, updating adapters and spinners, showing
 * toasts, and starting or finishing activities. subscribe turns the printer manager's input stream
 * into an Observable of text lines. onSuccess and then either run specific Firebase or latch
 * logic, or delegate to a target function or Callable.
 */
package app.deposit.receipt

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import android.content.Intent
import android.util.Log
import app.bank.viewmodel.ApiClient
import app.bank.viewmodel.DepositMethodViewModel
import app.bank.viewmodel.DepositViewModel
import app.support.BluetoothPrinterManager
import com.evneren.kinglotto4d.common.model.OpenType
import app.screens.BaseBindingFragment
import app.ui.binding.FiveSpinnerFormBinding
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.kinglotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.kinglotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.kinglotto4d.module.main.ui.activity.MainActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.WithdrawActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.messaging.H_2
import components.ComponentRegistrarProcessor
import components.MessagingContext
import components.TaskContext
import app.crashlytics.session.RemoteConfigCore
import remoteconfig.RolloutsRegistry
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.util.concurrent.Callable
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * Same dispatch rule as ActionListener: type picks the branch and target must match that branch's
 * cast. Unlisted accept types go to else (ProfileActivity), unlisted onSuccess types need an
 * Invokable, and unlisted then types need a Callable.
 */
class ResultListener(val target: Any, val type: Int) : Consumer<@JvmSuppressWildcards Any>,
    AnalyticsSource.AnalyticsListener, ObservableOnSubscribe<Any>, ComponentRegistrarProcessor, OnSuccessListener<@JvmSuppressWildcards Any>,
    Continuation<@JvmSuppressWildcards Any, @JvmSuppressWildcards Any?> {
    override fun accept(value: @JvmSuppressWildcards Any) {
        when (type) {
            0 -> {
                val target = target as DepositFragment2
                val value = value as Int
                target.adapter.value?.updateSelectedPosition(value)
            }

            5 -> {
                val target = target as DepositMethodViewModel
                value as Unit
                target.loadDepositMethods()
            }

            6 -> {
                with(target as DepositViewModel) {
                    // Any value is accepted and sent as its toString(), so an Int 42 becomes "42";
                    // type 7 does the same for ApiClient.
                    textInput.onNext(value.toString())
                }
            }

            7 -> {
                with(target as ApiClient) {
                    textInput.onNext(value.toString())
                }
            }

            11 -> {
                val target = target as BaseBindingFragment<*>
                val message = value as String
                // Empty messages and a finishing activity produce no toast. The toast is posted so
                // it runs on the UI thread, whichever thread calls accept.
                if (message.isEmpty() || target.requireActivity().isFinishing) return
                target.requireActivity().runOnUiThread { target.showToast(message) }
            }

            12 -> {
                val target = target as SpinnerPickerActivity
                val stringList = value as ArrayList<String>
                target.adapterData.value?.replaceItems(stringList)
            }

            14 -> {
                val target = target as ChangePasswordActivity
                value as Unit
                target.startActivity(Intent(target.packageContext, MainActivity::class.java))
            }

            15 -> {
                val target = target as EditProfileActivity
                value as Unit
                target.finish()
            }

            16 -> {
                val target = target as FiveSpinnerFormBinding
                val selectedItem = value as String
                target.spinnerOne.setEditTextText(selectedItem)
            }

            else -> {
                val target = target as ProfileActivity
                value as Unit
                val intent = Intent(
                    target.packageContext, WithdrawActivity::class.java
                )

                intent.putExtra(
                    "OPEN_TYPE",
                    OpenType.PROFILE.name
                )
                target.startActivity(intent)
            }
        }
    }

    override fun handle(nativeComponentDeferredProxy: AnalyticsEvent) {
        val target = target as RemoteConfigCore

        (nativeComponentDeferredProxy.get() as RolloutsRegistry).registerSubscriber(target)
        // Registration happens before the optional debug log. A get() that is not a
        // RolloutsRegistry throws before registering.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    // Emits every newline-terminated line read from the input stream until disposed.
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val target = target as BluetoothPrinterManager
        try {
            // Line bytes build up in buffer, which starts at 1024 and doubles when full and is
            // never shrunk. For example, the 1025th byte of a line grows it to 2048.
            var buffer = ByteArray(1024)
            var bufferIndex = 0

            // Bytes of an unfinished line are not emitted when the loop ends on disposal.
            while (!emitter.isDisposed()) {
                // available() is polled on every pass. A null inputStream throws
                // NullPointerException, which the IOException handler does not catch.
                val bytes = target.inputStream!!.available()
                if (bytes > 0) {
                    val tempBuffer = ByteArray(bytes)
                    target.inputStream!!.read(tempBuffer)

                    tempBuffer.forEach { byte ->
                        if (byte == '\n'.code.toByte()) {
                            // Only the first bufferIndex bytes are decoded, using the platform
                            // default charset, so stale bytes from longer earlier lines are
                            // ignored.
                            val line = String(buffer.copyOf(bufferIndex))
                            emitter.onNext(line)
                            bufferIndex = 0
                        } else {
                            if (bufferIndex >= buffer.size) {
                                buffer = buffer.copyOf(buffer.size * 2)
                            }
                            buffer[bufferIndex++] = byte
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // An IOException ends the stream through onError; nothing here closes inputStream.
            emitter.onError(e)
        }
    }

    /**
     * type is not read; target must be a MessagingContext.
     */
    override fun getComponent(container: TaskContext): Any? {
        val target = target as MessagingContext

        return FirebaseMessagingRegistrar.a(target, container)
    }

    override fun onSuccess(result: @JvmSuppressWildcards Any?) {
        when (type) {
            3 -> {
                val target = target as FirebaseMessaging

                val result = result as H_2
                // f(0L) runs only when both checks pass and result's g flag, read while holding
                // result's lock, is false.
                if (target.f.a() && result.h.a() != null) {
                    val isStarted = synchronized(result) {
                        result.g
                    }
                    if (!isStarted) {
                        result.f(0L)
                    }
                }
            }

            else -> {
                (target as (Any?) -> Any?).invoke(result)
            }
        }
    }

    override fun then(task: Task<@JvmSuppressWildcards Any>): Any? {
        when (type) {
            8 -> {
                // Type 8 releases the latch once the task completes, whatever its outcome.
                val target = target as CountDownLatch
                target.countDown()
                return null
            }

            else -> {
                // Otherwise the task is ignored, and the Callable's return value becomes the
                // continuation's result. An exception from call() fails the resulting task.
                return (target as Callable<*>).call()
            }
        }
    }
}

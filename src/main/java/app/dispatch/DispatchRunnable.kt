/*
 * A single Runnable that carries out one of many unrelated main-thread or background actions,
 * chosen by kind and applied to target. Each branch casts target to the type it expects, so a
 * mismatched pair throws ClassCastException when run. Branch 1 recreates an activity, using
 * reflective ActivityRestarter hooks on older API levels. Branch 12 loads an emoji font and
 * reports the outcome to a callback under a lock. Other branches forward to a single method on the
 * target.
 */
package app.dispatch

import actions.DeferredCall
import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.e0_2
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.parser.moshi.JsonReader
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFh1wSDK
import com.google.firebase.messaging.L
import app.screens.BaseActivity
import app.screens.ConstraintScreenFragment
import emojimeta.MetadataReader
import java.util.zip.ZipInputStream
import recreation.ActivityRestarter
import recreation.AttachTokenRunnable
import recreation.UnregisterCallbacksRunnable
import tasks.TaskSwitch
import traceutil.TraceSupport
import tracing.Tracer
import typefaces.FontFileUtils
import typefaces.TypefaceFactory
import workers.WorkerHost

/**
 * target and kind are set once; the object can be posted to a handler or executor and run later.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val task = target as DelayedTask

                task.execute()
            }

            1 -> {
                val activity = target as Activity
                // A finishing activity is left alone, because recreating it would bring back a
                // screen that is closing.
                if (activity.isFinishing) return

                val mainHandler = ActivityRestarter.mainHandler
                val relaunchMethod = ActivityRestarter.relaunchMethod
                val sdk = Build.VERSION.SDK_INT
                // From API 28 on, recreate() is used directly and the reflective hooks are
                // skipped.
                if (sdk >= 28) {
                    activity.recreate()
                    return
                }
                // Any failure of the reflective path falls back to a plain recreate().
                if ((sdk != 26 && sdk != 27 || relaunchMethod != null) &&
                    (ActivityRestarter.performStopMethod != null || ActivityRestarter.legacyPerformStopMethod != null)
                ) {
                    // The reflective path runs when either stop hook exists, and on API 26 or 27
                    // it also needs relaunchMethod. Example: on API 27 with relaunchMethod null it
                    // is skipped, and a plain recreate() follows.
                    try {
                        val token = ActivityRestarter.tokenField.get(activity)
                        if (token != null) {
                            val activityThread = ActivityRestarter.activityThreadField.get(activity)
                            if (activityThread != null) {
                                val application = activity.application
                                // The lifecycle callbacks are registered before the relaunch, and
                                // the token is attached to them by a runnable posted on the main
                                // handler.
                                val callbacks = ActivityRestarter.LifecycleCheckCallbacks(activity)
                                application.registerActivityLifecycleCallbacks(callbacks)
                                mainHandler.post(AttachTokenRunnable(callbacks, token))
                                try {
                                    if (sdk == 26 || sdk == 27) {
                                        // API 26/27 relaunch through the activity thread.
                                        relaunchMethod.invoke(
                                            activityThread, token, null, null, 0, false, null, null, false, false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // Removing the callbacks is posted from finally, so it happens
                                    // even when the relaunch call throws.
                                    mainHandler.post(UnregisterCallbacksRunnable(application, callbacks))
                                }
                                // Returning here stops the plain recreate() below from running a
                                // second time.
                                return
                            }
                        }
                    } catch (t: Throwable) {
                    }
                }
                // Reached when the token or activity thread is missing, or when the reflective
                // hooks are unavailable.
                activity.recreate()
            }

            2 -> {
                val dispatcher = (target as androidx.activity.h_2.j_2)

                // Runs the pending action once, if one is set, and then clears it so that a second
                // run of this runnable does nothing.
                dispatcher.b?.run()
                dispatcher.b = null
            }

            3 -> {
                val popup = (target as Toolbar)

                popup.collapseActionView()
            }

            4 -> {
                val helper = (target as e0_2)
                helper.c(false)
            }

            5 ->{
                val controller=(target as CredentialProviderCreatePublicKeyCredentialController)
                CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$5hlDM94MjJzc7w2nd16ozsS7vqI`(controller)
            }

            6 -> {
                val host = (target as WorkerHost)

                // Queues a TaskSwitch of kind 13 for the host instead of doing the work on this
                // thread.
                host.queue.enqueue(TaskSwitch(host, 13))
            }

            7 -> {
                val jsonReader = target as JsonReader

                // Parses the composition synchronously with a null cache key; the result is not
                // kept here.
                LottieCompositionFactory.fromJsonReaderSync(jsonReader, null)
            }

            8 -> {
                val inputStream = target as ZipInputStream

                LottieCompositionFactory.fromZipStreamSync(inputStream, null)
            }

            9 -> {
                val aFh1wSDK = (target as Array<AFh1wSDK>)

                AFLogger.a(aFh1wSDK)
            }

            10 -> {
                val timer = (target as com.google.android.material.timepicker.c_2)
                timer.h()
            }

            11 -> {
                val m = (target as L.a_2)

                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + m.a.action + " finishing."
                )
                // trySetResult releases anything waiting on that task. If the task is already
                // complete, the call has no effect.
                m.b.trySetResult(null)
            }

            12 -> {
                val loader = (target as androidx.emoji2.text.g_2.b_2)

                // With no callback set, there is nobody to inform, so the font is not loaded at
                // all.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }

                try {
                    val fontRequest = loader.c()
                    val resultCode = fontRequest.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {
                        }
                    }
                    // Any result code other than 0 ends here. The catch block below passes the
                    // exception to the callback, so the caller still gets an answer.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val emojiMetadata: androidx.emoji2.text.h_2
                    TraceSupport.sdkLevel
                    try {
                        // Trace sections are closed in finally blocks so that they stay balanced
                        // when loading throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface?
                        Tracer.beginSection("TypefaceCompat.createFromFontInfo")
                        try {
                            typeface = TypefaceFactory.impl.createFromFontInfo(
                                loader.a,
                                arrayOf(fontRequest),
                                0
                            )
                        } finally {
                            Trace.endSection()
                        }

                        val buffer = FontFileUtils.mapFile(loader.a, fontRequest.location)
                        // A missing buffer or typeface is treated as a failure and goes to the
                        // same error callback.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            emojiMetadata = androidx.emoji2.text.h_2(
                                typeface,
                                MetadataReader.read(buffer)
                            )
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is read again under the lock because it may have been cleared
                    // while the font was loading.
                    synchronized(loader.d) {
                        val initCallback = loader.h
                        if (initCallback != null) {
                            initCallback.b(emojiMetadata)
                        }
                    }
                    // loader.b() runs after both success and failure, once the callback has been
                    // told.
                    loader.b()
                } catch (t: Throwable) {
                    synchronized(loader.d) {
                        val initCallback = loader.h
                        if (initCallback != null) {
                            initCallback.a(t)
                        }
                    }
                    loader.b()
                }
            }

            13 -> {
                val call = target as DeferredCall

                call.call()
            }

            else -> {
                val activity = target as BaseActivity

                // A dialog is created only when none exists or the old one is no longer added,
                // which avoids stacking duplicate loading dialogs.
                if (activity.loadingDialog == null || activity.loadingDialog?.isAdded == false) {
                    val dialog = ConstraintScreenFragment()
                    activity.loadingDialog = dialog
                    // The fragment is shown under its simple class name as the tag, and
                    // setFullscreen(false) follows.
                    dialog.show(activity.supportFragmentManager, ConstraintScreenFragment::class.simpleName)
                    activity.setFullscreen(false)
                }
            }
        }
    }
}

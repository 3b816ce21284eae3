/*
 * Bundles many unrelated callback roles into one class: the kind fixed at construction and the
 * object in target decide which method is meaningful, and most methods cast target to the type
 * they need, so a mismatch fails with ClassCastException only when that method runs. Results leave
 * through target: a stream's onNext, a coroutine continuation, a latch, or shared preferences for
 * the install referrer. The companion builds Crashlytics request headers and parameters, and build
 * wires a component whose package-name provider is a kind 12 instance of this class.
 */
package app.callbacks

import app.viewmodel2.UpdateViewModel
import android.content.Context
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.iid.FirebaseInstanceId

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

import kotlin.Unit

import app.screens.LoadingState
import app.screens.BaseViewModel
import app.ext.DialogCallback
import app.ui.Listener
import app.ui.TextFormatUtil

import org.json.JSONObject

import app.ui.binding.ThreeChildRowBinding
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import app.actions.SettingsFragment

class DelegatingCallback : InstallReferrerStateListener, Listener, I4.i_2, CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    DialogCallback, Continuation<Any?, Any?>, Consumer<Any>, X3.b_2<Any?>, com.google.gson.internal.i_2<Any?>,
    OnCompleteListener<Any?>, Action {

    // Selects which of the callback behaviours below this instance performs.
    val kind: Int
    /**
     * Public and mutable so it can be set after the kind-only constructor; it must hold the exact
     * type the called method casts to.
     */
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 6 starts with an empty HashMap as target; every other kind gets a fresh K0.g_2, the
     * type setException later casts target to.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                target = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            else -> target = K0.g_2<Any?>()
        }
    }

    /**
     * Kind 0 install-referrer listener: target keeps the client so onInstallReferrerSetupFinished
     * can read the referrer from it; the callback argument is not kept.
     */
    constructor(referrerClient: InstallReferrerClient, callback: p2.k_2.a_2.a) {
        kind = 0
        target = referrerClient
    }

    /**
     * Kind 16: the null check runs before assignment, so this constructor never leaves target
     * null.
     */
    constructor(url: String?, requestOptions: L2.d_2) {
        kind = 16
        if (url == null) throw IllegalArgumentException("url must not be null.")
        target = url
    }

    companion object {
        /**
         * Client type, version and Accept are always set; the other headers are added only for
         * non-null values, so an absent value omits the header instead of sending an empty one.
         */
        @JvmStatic fun addCrashlyticsHeaders(request: k5.a_2, requestData: n5.g_2) {
            val appId = requestData.a
            if (appId != null) request.c("X-CRASHLYTICS-GOOGLE-APP-ID", appId)
            request.c("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            request.c("X-CRASHLYTICS-API-CLIENT-VERSION", "19.4.0")
            request.c("Accept", "application/json")
            val deviceModel = requestData.b
            if (deviceModel != null) request.c("X-CRASHLYTICS-DEVICE-MODEL", deviceModel)
            val osBuildVersion = requestData.c
            if (osBuildVersion != null) request.c("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion)
            val osDisplayVersion = requestData.d
            if (osDisplayVersion != null) request.c("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion)
            val installationId = (requestData.e.c() as f5.c_2).a
            if (installationId != null) request.c("X-CRASHLYTICS-INSTALLATION-ID", installationId)
        }

        /**
         * Both version entries are stored even when null; source is the integer as text (3 becomes
         * "3"); instance is left out when null or empty.
         */
        @JvmStatic fun buildReportParams(requestData: n5.g_2): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map["build_version"] = requestData.h
            map["display_version"] = requestData.g
            map["source"] = java.lang.Integer.toString(requestData.i)
            val instance = requestData.f
            if (!TextUtils.isEmpty(instance)) map["instance"] = instance
            return map
        }
    }

    override fun a(): Any? = target

    /**
     * Kind 11 needs a Float for the progress stream, kind 15 calls target as a function, and any
     * other kind ignores the value and emits SUCCESS on viewState.
     */
    override fun accept(value: Any) {
        when (kind) {
            11 -> (target as UpdateViewModel).progress.onNext(value as Float)
            15 -> (target as (Any) -> Any?).invoke(value)
            else -> (target as BaseViewModel).viewState.onNext(LoadingState.SUCCESS)
        }
    }

    /**
     * Hides one header text view and writes the millis, formatted with the yyyy-MM-dd pattern,
     * into its partner view.
     */
    override fun onDateSelected(millis: Long) {
        val binding = target as ThreeChildRowBinding
        // Kind 2 is the to-date picker, any other kind the from-date picker.
        (if (kind == 2) binding.header.text3 else binding.header.text1).visibility = View.GONE
        (if (kind == 2) binding.header.text4 else binding.header.text2).setText(TextFormatUtil.formatDate(millis, "yyyy-MM-dd"))
    }

    /**
     * Confirming the dialog emits Unit on clearCacheRequests; onNegative does nothing, so
     * dismissing sends no request.
     */
    override fun onPositive() {
        (target as SettingsFragment).clearCacheRequests.onNext(Unit)
    }

    override fun onNegative() {}

    // Assembles the component's providers from the given context.
    fun build(): V3.k_2 {
        // A null target fails here with IllegalStateException naming Context; a non-Context target
        // fails the cast with ClassCastException before that.
        val context = target as Context?
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        // Creation order matters: b exists before c and d read it, and e before f, since later
        // providers take earlier ones as constructor arguments.
        val component = V3.k_2()
        component.a = X3.a_2.a(V3.o_2.a_2.a)
        val contextProvider = g_2(context, 6)
        component.b = contextProvider
        val contextDependentProvider = h_2(contextProvider, 5)
        component.c = X3.a_2.a(B3.c_2(4, contextProvider, contextDependentProvider))
        val baseProvider = component.b
        component.d = h_2(baseProvider, 13)
        val packageNameProvider = X3.a_2.a(DelegatingCallback(baseProvider, 12))
        val secondaryProvider = component.d
        // The same provider object is stored in e and passed into all three parts below.
        val sharedProvider = X3.a_2.a(B3.c_2(7, secondaryProvider, packageNameProvider))
        component.e = sharedProvider
        val constantFactory = n3.s_2(29)
        val contextProvider2 = component.b
        val combinedFactory = a4.d_2(contextProvider2, sharedProvider, constantFactory)
        val executorProvider: I6.a_2<Executor> = component.a
        val cachedProvider = component.c
        val executorBackedPart = X4.o_2(executorProvider, cachedProvider, combinedFactory, sharedProvider, sharedProvider)
        val contextBackedPart = b4.j_2(
            contextProvider2, cachedProvider, sharedProvider, combinedFactory, executorProvider,
            sharedProvider, sharedProvider
        )
        val executorStorePart = D0.s_2(executorProvider, sharedProvider, combinedFactory, sharedProvider)
        component.f = X3.a_2.a(K5.i_2(executorBackedPart, contextBackedPart, executorStorePart))
        return component
    }

    /**
     * target must be a ParameterizedType whose first argument is a Class: EnumSet<Color> yields
     * EnumSet.noneOf(Color::class.java), while a raw EnumSet or a wildcard argument throws
     * JsonIOException.
     */
    override fun g(): Any? {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.JsonIOException("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw com.google.gson.JsonIOException("Invalid EnumSet type: $type")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * target must be a provider whose get() yields a Context; a null package name is turned into
     * NullPointerException instead of being returned.
     */
    override fun get(): Any? {
        val packageName = ((target as I6.a_2<*>).get() as Context).packageName
        return packageName ?: throw java.lang.NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Only codes 200 to 203 are parsed, and malformed JSON logs the URL and body and returns null;
     * other codes such as 204 skip parsing, log only when logger.a(6) passes, and also return
     * null.
     */
    fun parseSettingsResponse(response: k5.b_2): JSONObject? {
        val url = target as String
        val statusCode = response.a
        val message = "Settings response code was: $statusCode"
        val logger = c5.e_2.a
        logger.c(message)
        if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
            val body = response.b as String
            return try {
                JSONObject(body)
            } catch (e: Exception) {
                logger.d("Failed to parse settings JSON from $url", e)
                logger.d("Settings response $body", null)
                null
            }
        }
        val failureMessage = "Settings request failed; (status: $statusCode) from $url"
        if (logger.a(6)) {
            Log.e("FirebaseCrashlytics", failureMessage, null)
        }
        return null
    }

    /**
     * Sets the error at most once: under the lock on task.a, the first call sets b, stores e,
     * wakes waiters on that lock and calls e(); later calls throw IllegalStateException.
     */
    fun setException(e: Exception) {
        val task = target as K0.g_2<*>
        synchronized(task.a) {
            if (!task.b) {
                task.b = true
                task.e = e
                (task.a as Object).notifyAll()
                task.e()
            } else {
                throw IllegalStateException("Cannot set the error on a completed task.")
            }
        }
    }

    /**
     * Counts the latch down whether the task succeeded or failed, so a thread blocked on it is
     * released either way.
     */
    override fun onComplete(task: Task<Any?>) {
        val latch = target as CountDownLatch
        val firebaseInstanceId = FirebaseInstanceId.j
        latch.countDown()
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Code 0 reads the referrer, stores it only if it contains "fb" or "facebook", then marks
     * is_referrer_updated; code 2 only marks the flag; other codes write nothing. A
     * RemoteException returns before the flag is set.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (H3.a_2.b(this)) return
        try {
            if (responseCode == 0) {
                val installReferrer: ReferrerDetails = try {
                    (target as InstallReferrerClient).installReferrer
                } catch (e: RemoteException) {
                    return
                }
                val referrer = installReferrer.installReferrer
                if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
                    val sharedPreferences = o2.r_2.b().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    sharedPreferences.edit().putString("install_referrer", referrer).apply()
                }
                val sharedPreferences2 = o2.r_2.b().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                sharedPreferences2.edit().putBoolean("is_referrer_updated", true).apply()
            } else if (responseCode == 2) {
                val sharedPreferences3 = o2.r_2.b().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                sharedPreferences3.edit().putBoolean("is_referrer_updated", true).apply()
            }
        } catch (ex: Throwable) {
            H3.a_2.a(ex, this)
        }
    }

    /**
     * Resumes the suspended caller with the response; the isActive check drops results that arrive
     * after the continuation was cancelled or already resumed.
     */
    override fun onResult(result: GetCredentialResponse) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<Any?>
        if (continuation.isActive) continuation.resumeWith(Result.success(result))
    }

    /**
     * Same guard as onResult, but resumes with the exception so the suspended caller throws it.
     */
    override fun onError(error: GetCredentialException) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<Any?>
        if (continuation.isActive) continuation.resumeWith(Result.failure(error))
    }

    override fun run() {
        val holder = target as d6.a_2
        holder.b = holder.a
    }

    // Appends the App Check token to the sign-in link as a "fac=" fragment.
    override fun then(task: Task<Any?>): Any? {
        val uri = target as Uri
        val staticState = GenericIdpActivity.c
        val builder = uri.buildUpon()
        // On success the token from b() is used even when a() reports an error, matching the
        // placeholder warning; a failed task leaves the URI unchanged.
        if (task.isSuccessful) {
            val appCheckToken = task.result as V4.a_2
            val exception = appCheckToken.a()
            if (exception != null) {
                Log.w(
                    "GenericIdpActivity",
                    "Error getting App Check token; using placeholder token instead. Error: $exception"
                )
            }
            builder.fragment("fac=" + appCheckToken.b())
        } else {
            Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.exception!!.message)
        }
        return builder.build()
    }
}

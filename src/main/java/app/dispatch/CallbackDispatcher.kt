/*
 * Packs many small callbacks into one class that implements several listener interfaces, and picks
 * the behaviour from how target and payload are cast in each method and, for date pickers, from
 * the kind code. Callers build an instance with the object the callback acts on as target and an
 * extra value as payload, then hand it to the API that calls back. An instance only works through
 * the method matching what it was built with; any other method fails on its casts with a
 * ClassCastException. The companion's acquire stores an open channel and its file lock in a new
 * instance, and releaseLock on that same instance must be called later to free both.
 */
package app.dispatch

import app.analytics.AnalyticsEventListener
import app.analytics.CrashlyticsEventListener
import app.analytics.EventListener
import app.autologging.PurchaseTracker
import app.callbacks.PooledBitmapAdapter
import app.callbacks.SessionState
import androidx.collection.ArrayMap
import app.ui.Listener
import app.ui.TextFormatUtil
import app.fensatix.FensaTix
import app.deposit.receipt.HistoryFragment
import io.reactivex.rxjava3.disposables.Disposable
import app.drawables.RotatedDrawable
import app.events.AnalyticsEvent
import io.reactivex.rxjava3.functions.Consumer
import app.holders.ContentHolder
import app.images.BitmapImageSource
import app.images.ImageSource
import app.instanceid.InstanceIdResult
import app.jobs.PendingJob
import app.util.JsonHelper
import app.markers.CrashMarkerStore
import retrofit2.HttpException
import app.network.ResponseListener
import app.reactive.Observer
import app.referral.ui.CommissionListFragment
import app.referral.ui.ReferralListFragment
import app.sdk.SdkSettings
import app.sdk.UserSettingsStore
import app.network.LocationService
import app.tokens.TokenProvider
import app.tracing.TraceSection
import app.ui.binding.DualPanelBinding
import app.ui.binding.DualPanelTwoBinding
import app.ui.binding.SearchTabsBinding

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.Toast

import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.MaintenanceActivity
import com.evneren.kinglotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.ErrorResponse
import com.evneren.kinglotto4d.server.response.RootResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.a_2
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.SocketTimeoutException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import okhttp3.ResponseBody

class CallbackDispatcher : Listener, Observer<Any?>, Consumer<Any?>, ResponseListener<Any?, Any?>, OnSuccessListener<Any?>, Continuation<Any?, Any?> {
    constructor() {
        // The no-argument form gives kind 6 and leaves target and payload null until they are
        // assigned.
        kind = 6
    }
    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }
    constructor(analyticsEvent: AnalyticsEvent) {
        kind = 4
        // The payload starts as an empty synchronized map, so it can be read and written from
        // several threads, while the event itself is kept as target.
        payload = Collections.synchronizedMap(HashMap<Any?, Any?>())
        target = analyticsEvent
    }

    /**
     * Only onDateSelected reads kind; every other method ignores it and relies on the types of
     * target and payload.
     */
    val kind: Int
    var target: Any? = null
    var payload: Any? = null

    companion object {
        // Takes an exclusive lock on a file shared by all processes of the app; null when it cannot be taken.
        @JvmStatic
        fun acquire(context: Context): CallbackDispatcher? {
            // Both are declared outside the try so the catch can undo whatever was obtained before
            // the failure.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                // Every process of the app opens the same file name in the app's files directory,
                // so the lock excludes the other processes too.
                val file = File(context.filesDir, "generatefid.lock")
                val openedChannel = RandomAccessFile(file, "rw").channel
                channel = openedChannel
                // FileChannel.lock blocks until the exclusive lock is granted; an
                // OverlappingFileLockException means this JVM already holds an overlapping lock on
                // the file.
                lock = openedChannel.lock()
                // Kind 0 with the channel as target and the lock as payload is the layout
                // releaseLock casts back.
                return CallbackDispatcher(0, openedChannel, lock)
            } catch (e: Throwable) {
                // Only I/O failures, Errors and overlapping locks are turned into a null result;
                // any other exception is rethrown to the caller.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // The lock is released before the channel is closed, and each step ignores its own
                // IOException, so a failed cleanup never replaces the null result.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }
    }

    // Forwards the subscription, then replays the held value unless already disposed.
    override fun onSubscribe(disposable: Disposable) {
        (target as Observer<Any?>).onSubscribe(disposable)
        val value = (payload as ContentHolder).value
        if (value != null && !disposable.isDisposed) {
            (target as Observer<Any?>).onNext(value)
        }
    }

    /**
     * Turns a failed request into an ErrorInfo for the callback held in payload, with the
     * LocationService held as target supplying context and session. A 503 opens the maintenance
     * screen and a 401 clears the session and restarts at the splash screen; neither of those
     * calls the callback.
     */
    override fun accept(value: Any?) {
        val throwable = value as Throwable
        val service = target as LocationService
        val callback = payload as (ErrorInfo) -> Unit
        val res = R.string.something_went_wrong_error
        val code = 0
        throwable.message
        if (throwable is HttpException) {
            val errorResponse = throwable.response()
            val context = service.context
            // The error body can be consumed only once, so it is read here before the status is
            // checked; a null response gives status 0 and a null body, which lead to the parsing
            // branch.
            val bodyText = errorResponse?.errorBody()?.string()
            val statusCode = if (errorResponse != null) errorResponse.raw().code else code
            when (statusCode) {
                503 -> {
                    val mainIntent = Intent(context, MaintenanceActivity::class.java)
                    // CLEAR_TASK with NEW_TASK empties the back stack and starts the screen as a
                    // new task, which also lets a context that is not an activity start it.
                    mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(mainIntent)
                }
                401 -> {
                    // The session is cleared before the splash screen is started and the expiry
                    // toast is shown.
                    service.session.clearSession()
                    val mainIntent = Intent(context, CustomSplashScreenActivity::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(mainIntent)
                    Toast.makeText(context, context.getString(R.string.session_expired), Toast.LENGTH_LONG).show()
                }
                else -> {
                    // ErrorResponse is tried first, then RootResponse, which has no error field;
                    // if both parses throw, the generic something_went_wrong string with code 0 is
                    // used.
                    val generalResp: ErrorInfo = try {
                        val parseErr = JsonHelper.instance().fromJson(ErrorResponse::class.java, bodyText) as ErrorResponse
                        val tmpCode     = parseErr.code
                        val tmpMsg      = parseErr.message
                        val tmpErr      = parseErr.error
                        ErrorInfo(tmpMsg, null, tmpCode, tmpErr)
                    } catch (e: Exception) {
                        try {
                            val parseErr = JsonHelper.instance().fromJson(RootResponse::class.java, bodyText) as RootResponse
                            val tmpCode     = parseErr.code
                            val tmpMsg      = parseErr.message
                            ErrorInfo(tmpMsg, null, tmpCode, null)
                        } catch (rootError: Exception) {
                            ErrorInfo(null, res, code, null)
                        }
                    }
                    callback.invoke(generalResp)
                }
            }
        } else if (throwable is SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it has to be tested first or
            // it would get the network_error string with code 502 instead of connection_timeout
            // with code 0.
            val generalResp = ErrorInfo(null, R.string.connection_timeout, code, null)
            callback(generalResp)
        } else if (throwable is IOException) {
            val generalResp = ErrorInfo(null, R.string.network_error, 502, null)
            callback(generalResp)
        } else {
            val generalResp = ErrorInfo(null, res, code, null)
            callback(generalResp)
        }
    }

    // Hides the placeholder and shows the picked date, then passes the same date on to the screen.
    override fun onDateSelected(millis: Long) {
        when (kind) {
            // Kind 1 hides the commission list's first placeholder, fills text2 and pushes the
            // date into fromDateInput.
            1 -> {
                val t = target as DualPanelBinding
                t.dateRangeFilter.text1.visibility = View.GONE
                // The label and the subject receive the same yyyy-MM-dd text, formatted twice from
                // the same millis.
                t.dateRangeFilter.text2.text = TextFormatUtil.formatDate(millis as Long?, "yyyy-MM-dd")
                (payload as CommissionListFragment).fromDateInput.onNext(TextFormatUtil.formatDate(millis, "yyyy-MM-dd"))
            }
            // Kinds 3 and 4: the to-date pickers of the commission and referral lists.
            3 -> {
                val t = target as DualPanelBinding
                t.dateRangeFilter.text3.visibility = View.GONE
                t.dateRangeFilter.text4.text = TextFormatUtil.formatDate(millis as Long?, "yyyy-MM-dd")
                (payload as CommissionListFragment).toDateInput.onNext(TextFormatUtil.formatDate(millis, "yyyy-MM-dd"))
            }
            4 -> {
                val t = target as SearchTabsBinding
                t.dateFilter.text3.visibility = View.GONE
                t.dateFilter.text4.text = TextFormatUtil.formatDate(millis as Long?, "yyyy-MM-dd")
                (payload as ReferralListFragment).searchSubject.onNext(TextFormatUtil.formatDate(millis, "yyyy-MM-dd"))
            }
            // Kind 2 uses the referral list's first pair of fields and resetSubject, while kind 4
            // uses its second pair and searchSubject.
            2 -> {
                val t = target as SearchTabsBinding
                t.dateFilter.text1.visibility = View.GONE
                t.dateFilter.text2.text = TextFormatUtil.formatDate(millis as Long?, "yyyy-MM-dd")
                (payload as ReferralListFragment).resetSubject.onNext(TextFormatUtil.formatDate(millis, "yyyy-MM-dd"))
            }
            // Kind 8: the history screen's to-date picker.
            8 -> {
                val t = target as DualPanelTwoBinding
                t.leftPanel.text3.visibility = View.GONE
                t.leftPanel.text4.text = TextFormatUtil.formatDate(millis as Long?, "yyyy-MM-dd")
                (payload as HistoryFragment).endDateState.onNext(TextFormatUtil.formatDate(millis, "yyyy-MM-dd"))
            }
            else -> {
                // Every kind not listed above updates the history screen's first pair of fields
                // and startDateState.
                val t = target as DualPanelTwoBinding
                t.leftPanel.text1.visibility = View.GONE
                t.leftPanel.text2.text = TextFormatUtil.formatDate(millis as Long?, "yyyy-MM-dd")
                (payload as HistoryFragment).startDateState.onNext(TextFormatUtil.formatDate(millis, "yyyy-MM-dd"))
            }
        }
    }

    // Reads the whole body with the held type adapter; the body is closed in every case.
    override fun convertBody(value: Any?): Any? {
        val body = value as ResponseBody
        target as Gson
        val reader = body.charStream()
        val jsonReader = JsonReader(reader)
        // Strict mode makes malformed JSON throw instead of being read leniently.
        jsonReader.isLenient = false
        val result: Any?
        try {
            result = (payload as TypeAdapter<*>).read(jsonReader)
            // After the adapter reads one value, anything left in the stream other than the
            // document end throws, so trailing content is rejected instead of ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            // The body is closed whether reading succeeds or throws, and the result is returned
            // only after that.
            body.close()
        }
        return result
    }

    /**
     * Plain forwarding to the observer held as target, as onComplete and onError also do.
     */
    override fun onNext(value: Any?) {
        (target as Observer<Any?>).onNext(value)
    }

    /**
     * Creates an empty file named after the session id in the store's marker directory; an
     * existing file is left as it is, and an IOException is only logged.
     */
    fun createMarkerFile() {
        val sessionId = target as String
        try {
            val stateStore = payload as CrashMarkerStore
            File(stateStore.markerDirectory, sessionId).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + sessionId, e)
        }
    }

    // Bitmap images become a BitmapDrawable, wrapped when rotated; anything else goes to the next dispatcher.
    fun toDrawable(source: ImageSource?): Drawable? {
        val fallback = payload as CallbackDispatcher?
        try {
            TraceSection.isTracing()
            if (source is BitmapImageSource) {
                val drawable = BitmapDrawable(target as Resources, source.bitmap())
                // A wrapper is needed when the radius is anything but 0 or -1, or the gravity
                // anything but 0 or 1; for example radius 90 with gravity 0 gives a
                // RotatedDrawable, while radius 0 with gravity 1 gives the plain BitmapDrawable.
                if ((source.radius() != 0 && source.radius() != -1) || (source.gravity() != 1 && source.gravity() != 0)) {
                    return RotatedDrawable(drawable, source.radius(), source.gravity())
                }
                return drawable
            }
            // The chain of fallbacks ends at a dispatcher whose payload is null, which returns
            // null for any source that is not a bitmap.
            if (fallback == null) {
                return null
            }
            return fallback.toDrawable(source)
        } finally {
            TraceSection.isTracing()
        }
    }

    /**
     * Logs the message only when verbose logging is enabled, then routes the params bundle by the
     * "_o" origin; an extras bundle without a name is ignored, and missing params become an empty
     * bundle.
     */
    fun dispatchAnalyticsEvent(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events that Crashlytics logged itself carry the "clx" origin.
            val unitListener: EventListener? = if ("clx" == params.getString("_o")) {
                target as CrashlyticsEventListener?
            } else {
                payload as AnalyticsEventListener?
            }
            // Either listener may be null, in which case the event is dropped.
            unitListener?.onEvent(params, name)
        }
    }

    // Starts purchase tracking once, when both the fetched settings and the user allow automatic logging.
    fun activateAppEvents() {
        val settings = target as SessionState?
        var autoLogEnabled = false
        // The settings flag counts as off when no settings object is held.
        val currentWindow = settings != null && settings.isEnabled
        // Once FensaTix has shielded a class its calls are skipped; any throwable while loading
        // user settings shields UserSettingsStore and leaves auto logging off.
        if (!FensaTix.isShielded(UserSettingsStore::class.java)) {
            try {
                UserSettingsStore.loader.load()
                autoLogEnabled = UserSettingsStore.autoLogAppEvents.isEnabled()
            } catch (e: Throwable) {
                FensaTix.shield(e, UserSettingsStore::class.java)
            }
        }
        if (currentWindow && autoLogEnabled) {
            val applicationId = payload as String
            if (!FensaTix.isShielded(PurchaseTracker::class.java)) {
                try {
                    // The started flag is set before the job is queued, so later calls skip the
                    // job even if it has not run yet.
                    if (!PurchaseTracker.started) {
                        PurchaseTracker.started = true
                        SdkSettings.getExecutor().execute(PendingJob(applicationId, 2))
                    }
                } catch (e: Throwable) {
                    FensaTix.shield(e, PurchaseTracker::class.java)
                }
            }
        }
    }

    /**
     * Frees an instance made by acquire, releasing the lock before closing its channel; an
     * IOException is logged and not rethrown.
     */
    fun releaseLock() {
        try {
            (payload as FileLock).release()
            (target as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    override fun onComplete() {
        (target as Observer<Any?>).onComplete()
    }

    override fun onError(e: Throwable) {
        (target as Observer<Any?>).onError(e)
    }

    // Notifies the token listeners when there was no cached token or the token changed.
    override fun onSuccess(success: Any?) {
        val instanceId = target as FirebaseInstanceId
        val listenerRecord = payload as a_2.a_3?
        val token = (success as InstanceIdResult).token
        // A missing record counts as a change, so the first token reaches every listener, while a
        // token equal to the recorded one notifies no listener.
        if (listenerRecord == null || !token.equals(listenerRecord.a)) {
            for (listener in instanceId.h as ArrayList<TokenProvider.InstanceIdListener>) {
                listener.onTokenChanged(token)
            }
        }
    }

    // Drops the finished request from the pending map and passes the task through.
    override fun then(result: Task<Any?>): Any? {
        val deduplicator = target as PooledBitmapAdapter
        val key = payload as Pair<*, *>
        // The removal is made while holding the adapter's monitor, so it cannot interleave with
        // other code synchronized on the same adapter; the key is the Pair held as payload.
        synchronized(deduplicator) {
            (deduplicator.extra as ArrayMap<Any?, Any?>).remove(key)
            return result
        }
    }
}

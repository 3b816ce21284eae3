package app.auth

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.api.AuthApi
import app.api.CmsApi
import app.callback.DialogAction
import app.callback.ResponseHandler
import app.callback.ResultHandler
import app.network.ServiceFactory
import app.repository.AppDatabase
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.support.AppsFlyerManager
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.ui.LiveDataFactory
import app.util.JsonHelper
import com.evneren.kinglotto4d.manager.ActionType
import com.evneren.kinglotto4d.server.remote_config.RemoteConfigModel
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonGetVersion
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.core.Observable

/**
 * The splash start-up: remote config (server address), app version, then master and CMS data
 * saved to the session, the notification permission and the launch of the main screen.
 */
class MainViewModel(
    application: Application,
    val sessionManager: SessionManager,
    val eventSubscribeManager: EventSubscribeManager,
    val repository: AppDatabase,
    val appsFlyerManager: AppsFlyerManager,
) : BaseViewModel(application) {

    /** What a splash screen feeds in; splash.ActivityCallback and splash.ActivityHandler adapt the two screens. */
    interface Input {
        /** Emits when the update check is over, so start-up may go on. */
        val start: Observable<Unit>

        /** Emits when the notification permission was answered or is not needed. */
        val permissionAnswered: Observable<Unit>

        /** Emits on a tap on the try-again text. */
        val retry: Observable<Unit>
    }

    val backupLaunch = LiveDataFactory.createEvent<Unit>()
    val tryAgainVisible = LiveDataFactory.createDefault(false)
    val launchEvent = LiveDataFactory.createEvent<Unit>()
    val permissionEvent = LiveDataFactory.createEvent<Unit>()
    val dialogEvent = LiveDataFactory.createEvent<String>()
    val appVersion = LiveDataFactory.create<JsonGetVersion>()

    fun setupInput(input: Input) {
        // Start and retry both run DialogAction kind 24, so a retry repeats the same step as the
        // first start.
        subscribeOnMain(input.start, DialogAction(this, 24))
        subscribeOnMain(input.retry, DialogAction(this, 24))
        // The main screen waits for this answer whenever askPermission posted permissionEvent
        // instead of launching.
        subscribeOnMain(input.permissionAnswered) { launchEvent.onNext(Unit) }
        // checkAppVersion posts APP_UP_TO_DATE when no update is offered; a skipped update comes
        // back through start.
        subscribeOnMain(eventSubscribeManager.events.filter { it.type == ActionType.APP_UP_TO_DATE }) { loadData() }
    }

    /** The next start-up step: the server address and version check once, then the data. */
    fun getMemberStatus() {
        tryAgainVisible.onNext(false)
        // Once appVersion holds a value, a retry skips the config fetch and the version check and
        // goes straight to the data.
        if (appVersion.hasValue()) {
            loadData()
            return
        }
        viewState.onNext(LoadingState.DISPLAY_LOADING)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The version check runs after the fetch whether it succeeded or not. getString then gives
        // the last activated value, or empty if there is none.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            val config = remoteConfig.getString("app_config")
            // With no app_config value, the current server settings stay in use.
            if (config.isNotEmpty()) {
                ServiceFactory.applyRemoteConfig(JsonHelper.getGson().fromJson(config, RemoteConfigModel::class.java))
            }
            // When the version request fails, the error goes to ResultHandler kind 8 and then the
            // try-again text is shown.
            subscribeWithResult(
                ServiceFactory.create(AuthApi::class.java, 60L).getAppVersion("android"),
                ResponseHandler(this, 8),
            ) { ResultHandler(this, 8).invoke(it); tryAgainVisible.onNext(true) }
        }
    }

    private fun loadData() {
        viewState.onNext(LoadingState.DISPLAY_LOADING)
        // CMS is requested only after master data was accepted and saved. Either failure shows
        // try-again, and a retry starts again from master data.
        subscribeWithResult(ServiceFactory.create(AuthApi::class.java, 60L).getMasterData(), { master ->
            if (handleResponse(master, showMessage = false)) {
                // Both results are stored as JSON strings, under MASTER_DATA and CMS.
                sessionManager.preferences.put(JsonHelper.toJson(master.data), SessionManager.MASTER_DATA)
                subscribeWithResult(ServiceFactory.create(CmsApi::class.java, 60L).getCmsData(), { cms ->
                    if (handleResponse(cms, showMessage = false)) {
                        sessionManager.preferences.put(JsonHelper.toJson(cms.data), SessionManager.CMS)
                        askPermission()
                    } else {
                        tryAgainVisible.onNext(true)
                    }
                }, ::onLoadError)
            } else {
                tryAgainVisible.onNext(true)
            }
        }, ::onLoadError)
    }

    private fun onLoadError(error: ErrorInfo) {
        handleError(error, true)
        // Every load error ends with the try-again text shown.
        tryAgainVisible.onNext(true)
    }

    // POST_NOTIFICATIONS is asked for only from API 33 and only when not granted yet.
    private fun askPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionEvent.onNext(Unit)
        } else {
            // Below API 33, or when the permission is already granted, the main screen launches at
            // once.
            launchEvent.onNext(Unit)
        }
    }
}

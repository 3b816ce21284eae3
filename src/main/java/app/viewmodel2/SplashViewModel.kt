package app.viewmodel2

import app.subjects.EventSubject
import app.subjects.MutableState
import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.server.response.GetPackageInfoCover
import com.evneren.kinglotto4d.server.response.Package
import app.repository.ContentRepository
import app.ui.LiveDataFactory
import app.support.AppsFlyerManager
import app.support.EventSubscribeManager
import app.support.SessionManager
import java.util.ArrayList

class SplashViewModel(
    application: Application,
    val sessionManager: SessionManager,
    val repository: ContentRepository,
    val appsFlyerManager: AppsFlyerManager,
    val eventSubscribeManager: EventSubscribeManager
) : BaseViewModel(application) {

    /**
     * Each state starts empty, so observers get nothing until a value is emitted.
     */
    val packageInfo: MutableState<GetPackageInfoCover> = LiveDataFactory.createState()
    val versionLiveData: MutableState<Int> = LiveDataFactory.createState()
    val packageList: MutableState<ArrayList<Package>> = LiveDataFactory.createState()
    val messageLiveData: MutableState<String> = LiveDataFactory.createState()
    /**
     * A one-shot event, unlike the states above that keep their latest value.
     */
    val navigationEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
}

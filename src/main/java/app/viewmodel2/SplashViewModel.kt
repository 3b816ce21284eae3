/*
 * Holds the package picker's state: package info, the selected position and rank id, the package
 * list and a message. It also holds two one-shot events and the session, repository and managers
 * given to the constructor. Its only method, subscribe, passes an observable and consumer on to
 * the base class's subscribeOnMain.
 */
package app.viewmodel2

import app.subjects.EventSubject
import app.subjects.MutableState
import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.server.response.GetPackageInfoCover
import com.evneren.kinglotto4d.server.response.Package
import app.repository.ContentRepository
import app.ui.LiveDataFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import app.support.AppsFlyerManager
import app.support.EventSubscribeManager
import app.support.SessionManager
import java.util.ArrayList

class SplashViewModel(
    application: Application,
    val sessionManager: SessionManager,
    val mainRepository: ContentRepository,
    val appsFlyerManager: AppsFlyerManager,
    val eventSubscribeManager: EventSubscribeManager
) : BaseViewModel(application) {

    val packageInfo: MutableState<GetPackageInfoCover> = LiveDataFactory.createState()
    /**
     * The current choice is kept twice, as a list index and as a rank id string.
     */
    val selectedPosition: MutableState<Int> = LiveDataFactory.createState()
    val selectedRankId: MutableState<String> = LiveDataFactory.createState()
    /**
     * Entries may be null, so any code reading this list has to handle empty slots.
     */
    val packageList: MutableState<ArrayList<Package?>> = LiveDataFactory.createState()
    val messageLiveData: MutableState<String> = LiveDataFactory.createState()
    val navigationEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    val uiEvents: EventSubject<Unit> = LiveDataFactory.createEvent()

    /**
     * Generic over T, so any observable can be subscribed with a consumer that accepts T or a
     * supertype of it.
     */
    fun <T : Any> subscribe(observable: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(observable, consumer)
}

/** The package picker's view model, under the name its handlers use. */
typealias ProfileWalletViewModel = SplashViewModel

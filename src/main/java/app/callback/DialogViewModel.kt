/*
 * Keeps the package viewer's state in subjects that the fragment's Input streams feed. Nothing
 * arrives until setupInput is called. It copies the title and cover straight through and leaves
 * the view-created signal to IndexedObserver kind 0.
 */
package app.callback

import android.app.Application
import app.screens.BaseViewModel
import app.subjects.EventSubject
import app.subjects.MutableState
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.GetPackageInfoCover
import com.evneren.kinglotto4d.server.response.Package
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The package viewer (PackagePagerFragment): the cover and the rank key it was opened with; once
 * the view exists IndexedObserver kind 0 gives the rank's packages their provider logos.
 */
class DialogViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The streams the fragment hands to setupInput.
     */
    interface Input {
        fun onLifecycleEvent(): Observable<Unit>
        fun onViewCreatedEvent(): Observable<Unit>
        fun onTitle(): Observable<String>
        fun onPackageCover(): Observable<GetPackageInfoCover>
    }

    /**
     * The latest cover from onPackageCover.
     */
    val packageInfo: MutableState<GetPackageInfoCover> = LiveDataFactory.createState()
    /**
     * The latest title from onTitle.
     */
    val message2: MutableState<String> = LiveDataFactory.createState()
    val packages: MutableState<ArrayList<Package?>> = LiveDataFactory.createState()
    val thirdButtonClickEvent: EventSubject<String> = LiveDataFactory.createEvent()

    /**
     * Each call adds three more subscriptions, so calling it twice doubles every update.
     */
    fun setupInput(input: Input) {
        subscribeOnMain(input.onTitle(), Consumer { message2.onNext(it) })
        subscribeOnMain(input.onPackageCover(), Consumer { packageInfo.onNext(it) })
        subscribeOnMain(input.onViewCreatedEvent(), IndexedObserver(this, 0))
    }
}

/*
 * Takes a SpinnerProviderModel from the screen's Input once the screen is created, keeps it in
 * spinnerProvider and sends its list for display. If the screen holds no model, the picker is
 * closed at once through finishEvent. Position clicks are passed unchanged to DialogAction kind
 * 23, and setupInput must run before the screen's streams emit.
 */
package app.auth

import android.app.Application
import app.callback.DialogAction
import app.screens.BaseViewModel
import app.subjects.EventSubject
import app.subjects.MutableState
import app.support.EventSubscribeManager
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.base.SpinnerProviderModel
import com.evneren.kinglotto4d.base.SpinnerProviderModelListData
import io.reactivex.rxjava3.core.Observable

/**
 * The provider picker (SpinnerProviderPickerActivity): shows the providers it was opened with; a
 * tap goes to DialogAction kind 23, which posts the choice and closes the picker.
 */
class SpinnerProviderViewModel(
    application: Application,
    val eventManager: EventSubscribeManager,
) : BaseViewModel(application) {

    interface Input {
        fun onCreated(): Observable<Unit>
        fun getSelectedProvider(): MutableState<SpinnerProviderModel>
        fun getPositionClick(): Observable<Int>
    }

    /**
     * The model from onCreated. It stays empty when the picker was opened without one.
     */
    val spinnerProvider: MutableState<SpinnerProviderModel> = LiveDataFactory.createState()
    val onProviderReceived: EventSubject<ArrayList<SpinnerProviderModelListData>> = LiveDataFactory.createEvent()
    val onProviderAppend: EventSubject<ArrayList<SpinnerProviderModelListData>> = LiveDataFactory.createEvent()
    val finishEvent: EventSubject<Unit> = LiveDataFactory.createEvent()
    /**
     * back is finishEvent itself, typed as a plain Observable, so a subscriber to either name sees
     * the same close signal.
     */
    val back: Observable<Unit> get() = finishEvent
    // One chosen provider split into its fields (IndexedObserver kind 21).
    val selectedProvider: MutableState<SpinnerProviderModel> = LiveDataFactory.createState()
    val providerCode: MutableState<String> = LiveDataFactory.createState()
    val providerNumericId: MutableState<Int> = LiveDataFactory.createState()
    val providerName: MutableState<String?> = LiveDataFactory.createState()

    fun setupInput(input: Input) {
        subscribeOnMain(input.onCreated()) {
            val model = input.getSelectedProvider().value
            // The picker was opened without a provider model, so it closes instead of showing an
            // empty list.
            if (model == null) {
                finishEvent.onNext(Unit)
                return@subscribeOnMain
            }
            spinnerProvider.onNext(model)
            onProviderReceived.onNext(model.spinnerList)
        }
        // The tapped position goes to DialogAction kind 23 as it is. No range check is made on it
        // here.
        subscribeOnMain(input.getPositionClick(), DialogAction(this, 23))
    }
}

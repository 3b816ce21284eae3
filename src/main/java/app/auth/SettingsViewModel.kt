/*
 * Receives a SpinnerModel through the screen's Input and shows its title and rows once the screen
 * reports that it was created. A row tap comes back on onItemSelected as a SpinnerOutputModel that
 * pairs the kept model's dropDownType with the tapped position. setupInput has to run before
 * onCreated emits, because both subscriptions are made there.
 */
package app.auth

import android.app.Application
import app.screens.BaseViewModel
import app.subjects.EventSubject
import app.subjects.MutableState
import app.support.EventSubscribeManager
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.base.SpinnerModelListData
import com.evneren.kinglotto4d.base.SpinnerOutputModel
import io.reactivex.rxjava3.core.Observable

/**
 * The list picker (SpinnerPickerActivity): shows the rows of the SpinnerModel it was opened with
 * and answers with the tapped position.
 */
class SettingsViewModel(
    application: Application,
    val eventManager: EventSubscribeManager,
) : BaseViewModel(application) {

    interface Input {
        fun onCreated(): Observable<Unit>
        fun getSelectedSpinner(): MutableState<SpinnerModel>
        fun getItemClick(): Observable<Int>
    }

    /**
     * Holds the model from onCreated so that a later click can read its dropDownType. It is null
     * until then.
     */
    val selectedSpinner: MutableState<SpinnerModel> = LiveDataFactory.createState()
    val title: MutableState<Int> = LiveDataFactory.createState()
    val onListReceived: EventSubject<ArrayList<SpinnerModelListData>> = LiveDataFactory.createEvent()
    val onListAppend: EventSubject<ArrayList<SpinnerModelListData>> = LiveDataFactory.createEvent()
    val onItemSelected: EventSubject<SpinnerOutputModel> = LiveDataFactory.createEvent()
    val back: EventSubject<Unit> = LiveDataFactory.createEvent()
    // One selection split into its fields (DialogAction kind 22).
    val selectedLabel: MutableState<String> = LiveDataFactory.createState()
    val selectedId: MutableState<Int> = LiveDataFactory.createState()
    val selectedCode: MutableState<String?> = LiveDataFactory.createState()

    fun setupInput(input: Input) {
        subscribeOnMain(input.onCreated()) {
            val model = input.getSelectedSpinner().value
            // With no model there is nothing to show, so the screen is told to go back and no
            // title or list is sent.
            if (model == null) {
                back.onNext(Unit)
                return@subscribeOnMain
            }
            selectedSpinner.onNext(model)
            // A model without a titleId leaves any earlier title in place.
            model.titleId?.let { title.onNext(it) }
            onListReceived.onNext(model.spinnerList)
        }
        subscribeOnMain(input.getItemClick()) {
            // A click that comes before any model was kept carries a null type along with the
            // position.
            onItemSelected.onNext(SpinnerOutputModel(selectedSpinner.value?.dropDownType, it))
        }
    }
}

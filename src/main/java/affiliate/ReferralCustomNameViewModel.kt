/*
 * Holds the state of the custom-name sheet: the user id being renamed, the typed name, its
 * validation result and a dismiss subject. setupInput binds the view's Input streams. The user id
 * goes into customName, the text goes into nameInput through ReferralValidateHandler, cancel emits
 * dismissEvent, and confirm runs ReferralCustomNameHandler kind 1.
 */
package affiliate

import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.util.ValidateModel
import app.ui.LiveDataFactory
import app.support.EventSubscribeManager
import app.repository.ConfigRepository
import app.subjects.MutableState
import app.support.SignatureManager
import io.reactivex.rxjava3.core.Observable

class ReferralCustomNameViewModel(
    application: Application,
    val repository: ConfigRepository,
    val signatureManager: SignatureManager,
    eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    val eventManager: EventSubscribeManager = eventSubscribeManager

    /**
     * Holds the user id from Input.getUserId, which is later sent as userId.
     */
    val customName = LiveDataFactory.mutableState<String>()
    /**
     * The latest typed text; read on confirm as the name to send.
     */
    val nameInput = LiveDataFactory.mutableState<String>()

    /**
     * Written by ReferralValidateHandler kind 1 and checked by ValidateResultFactory before
     * sending.
     */
    val validateResult: MutableState<ValidateModel> = LiveDataFactory.mutableState()
    /** Whether the typed name may be sent, for the confirm button. */
    val valid: Observable<Boolean> get() = nameInput.map(::validateNonEmptyAltPredicate)
    val dismissEvent = LiveDataFactory.eventSubject<Unit>()
    /**
     * Returns the same subject as dismissEvent, so any emission reaches subscribers of both.
     */
    val refreshEvent get() = dismissEvent

    /**
     * Streams the view supplies; onResume is not subscribed in setupInput.
     */
    interface Input {
        fun onResume(): Observable<Unit>
        fun getUserId(): Observable<String>
        fun onTextChanged(): Observable<String>
        fun onCancelButtonClick(): Observable<Unit>
        fun onConfirmButtonClick(): Observable<Unit>
    }

    /**
     * Call this once per Input; each call adds another set of subscriptions through
     * subscribeOnMain.
     */
    fun setupInput(input: Input) {
        subscribeOnMain(input.getUserId(), ReferralCustomNameHandler(this, 0))
        subscribeOnMain(input.onTextChanged(), ReferralValidateHandler(this, 0))
        subscribeOnMain(input.onCancelButtonClick()) { dismissEvent.onNext(Unit) }
        subscribeOnMain(input.onConfirmButtonClick(), ReferralCustomNameHandler(this, 1))
    }
}

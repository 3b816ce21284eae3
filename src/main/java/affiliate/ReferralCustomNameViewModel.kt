package affiliate

import android.app.Application
import app.screens.BaseViewModel
import com.evneren.kinglotto4d.util.ValidateModel
import app.ui.LiveDataFactory
import app.support.EventSubscribeManager
import app.repository.ConfigRepository
import app.subjects.MutableState
import app.support.SignatureManager

/**
 * customName holds the target user id and nameInput the text typed by the user.
 */
class ReferralCustomNameViewModel(
    application: Application,
    val repository: ConfigRepository,
    val signatureManager: SignatureManager,
    eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    val eventManager: EventSubscribeManager = eventSubscribeManager

    val customName = LiveDataFactory.mutableState<String>()
    val nameInput = LiveDataFactory.mutableState<String>()

    /**
     * Written by ReferralValidateHandler and read before submitting the custom name.
     */
    val validateResult: MutableState<ValidateModel> = LiveDataFactory.mutableState()
}

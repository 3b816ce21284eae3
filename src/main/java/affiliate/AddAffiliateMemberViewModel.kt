/*
 * Holds the add-member form as state subjects from LiveDataFactory: three text inputs, the chosen
 * group, a validation state per field and an event for the group picker. loadAffiliateGroups
 * fetches the group list into affiliateGroups. handleSaveError maps a failed save's per-field
 * server errors onto the matching validation states.
 */
package affiliate

import android.app.Application
import android.content.Context
import app.api.AffiliateApi
import app.callback.ResponseHandler
import app.network.ServiceFactory
import app.repository.ConfigRepository
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.subjects.EventSubject
import app.subjects.MutableState
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.GetAffiliateGroupData
import com.evneren.kinglotto4d.server.response.JsonGetAffiliateGroup
import com.evneren.kinglotto4d.util.ValidateModel

/**
 * Adds a member to the user's downline: mobile (with the session currency's prefix), name,
 * password and an affiliate group chosen from the server's list.
 */
class AddAffiliateMemberViewModel(
    application: Application,
    val repo: ConfigRepository,
    val sessionManager: SessionManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    val screenHelper: MutableState<Context> = LiveDataFactory.create()
    val currency: MutableState<Currency> = LiveDataFactory.create()
    val affiliateGroups: MutableState<ArrayList<GetAffiliateGroupData?>> = LiveDataFactory.create()
    /** Starts with a placeholder with no id, which the group check reports as not chosen. */
    val selectedGroup: MutableState<GetAffiliateGroupData> = LiveDataFactory.createDefault(GetAffiliateGroupData(null, ""))
    val mobileInput: MutableState<String> = LiveDataFactory.createDefault("")
    val nameInput: MutableState<String> = LiveDataFactory.createDefault("")
    val passwordInput: MutableState<String> = LiveDataFactory.createDefault("")
    val mobileValidation: MutableState<ValidateModel> = LiveDataFactory.create()
    val passwordValidation: MutableState<ValidateModel> = LiveDataFactory.create()
    /**
     * Name errors go to validation; nameValidation is only another name for this same state, so
     * observers of either see the same value.
     */
    val validation: MutableState<ValidateModel> = LiveDataFactory.create()
    val nameValidation: MutableState<ValidateModel> get() = validation
    val affiliateGroupValidation: MutableState<ValidateModel> = LiveDataFactory.create()
    val groupSpinner: EventSubject<SpinnerModel> = LiveDataFactory.createEvent()

    fun loadAffiliateGroups() {
        viewState.onNext(LoadingState.LOADING)
        // Groups are published only when checkResponse accepts the response and it carries data,
        // so otherwise affiliateGroups keeps its last list; errors go to handleError with true.
        subscribeWithResult(
            ServiceFactory.create(AffiliateApi::class.java, 60L).getAffiliateGroups(),
            { response: JsonGetAffiliateGroup -> if (checkResponse(response, ResponseType.LOAD_MORE_TYPE)) response.data?.let { affiliateGroups.onNext(it) } },
            { handleError(it, true) },
        )
    }

    /** Posts the error a server reports for a field on that field's validation state. */
    fun handleSaveError(error: ErrorInfo) {
        // Field errors are applied only when handleError returns true and the error has a non-null
        // error body; each field's messages are passed with its validation state to
        // postFirstGeneralError.
        if (handleError(error, true)) error.error?.let {
            postFirstGeneralError(mobileValidation, it.mobile)
            postFirstGeneralError(validation, it.name)
            postFirstGeneralError(passwordValidation, it.password)
            postFirstGeneralError(affiliateGroupValidation, it.affiliateGroup)
        }
    }
}

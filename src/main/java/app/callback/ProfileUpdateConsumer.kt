/*
 * Routes one Rx callback to one of four profile-editing jobs, picked by caseIndex, on a shared
 * ProfileViewModel. Case 0 records the phone-number check result, case 1 prefills gender, birth
 * date and currency from the stored user, case 2 stores a phone number, and any other index runs
 * the submit. The submit wires each field stream to a checking consumer, with case 0 of this class
 * among them. It then sends an update request only when the checked validations pass, and
 * ResultHandler and ResponseHandler take the outcome.
 */
package app.callback

import app.api.ProfileApi
import app.util.DialogHelper
import app.network.ServiceFactory
import app.screens.LoadingState
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.base.GenderData
import com.evneren.kinglotto4d.server.body.UpdateProfileParam
import io.reactivex.rxjava3.functions.Consumer

class ProfileUpdateConsumer(val viewModel: ProfileViewModel, val caseIndex: Int) : Consumer<Any> {
    /**
     * t is cast per case: case 0 needs a Boolean, case 2 a String, and case 1 and the default
     * ignore it.
     */
    override fun accept(t: Any?) {
        when (caseIndex) {
            0 -> {
                DialogHelper.updateValidation(
                    2131821038,
                    t as Boolean,
                    null,
                    viewModel.loginValidation,
                )
            }
            1 -> {
                val genderList = arrayListOf(
                    GenderData("m", 2131820900),
                    GenderData("f", 2131820802),
                )
                viewModel.genderList.onNext(genderList)
                viewModel.user.value?.dob?.let { viewModel.dateOfBirth.onNext(it) }
                // Gender "m" selects the list's first entry and "f" its second. Any other value,
                // or no user at all, falls back to the first. Each entry is read back from
                // genderList, the list emitted just above.
                val gender = viewModel.user.value?.gender
                if (gender == "m") {
                    viewModel.genderList.value?.get(0)?.let { viewModel.selectedGender.onNext(it) }
                } else if (gender == "f") {
                    viewModel.genderList.value?.get(1)?.let { viewModel.selectedGender.onNext(it) }
                } else {
                    viewModel.genderList.value?.get(0)?.let { viewModel.selectedGender.onNext(it) }
                }
                // use currency from user data first, if null or empty use the first one from session data
                if (viewModel.user.value?.currency.isNullOrEmpty()) {
                    viewModel.sessionManager.getMasterData()?.currencyList?.first()?.let { currency ->
                        viewModel.currency.onNext(currency)
                    }
                } else {
                    // The match is case-sensitive because ignoreCase is false. Every matching
                    // entry is emitted, so with duplicates the last one stays current. No match
                    // emits nothing and leaves currency as it was.
                    viewModel.sessionManager.getMasterData()?.currencyList?.forEach { currency ->
                        if (viewModel.user.value?.currency.equals(currency?.currency, false)) {
                            currency?.let { viewModel.currency.onNext(it) }
                        }
                    }
                }
            }
            2 -> {
                viewModel.phoneNumber.onNext(t as String)
            }
            else -> {
                // Each field stream is mapped to a check and routed to a consumer, and case 0 of
                // this class receives the phone result. The validations below are read only after
                // these subscriptions are set up.
                viewModel.subscribeWithPaging(viewModel.dateOfBirth.map(NonEmptyStringTest.MODE_ONE), ActionEventConsumer(viewModel, 1))
                viewModel.subscribeWithPaging(viewModel.name.map(NonEmptyStringFilter.MODE_ONE), ViewModelConsumer(viewModel, 0))
                viewModel.subscribeWithPaging(viewModel.phoneNumber.map(NonEmptyStringValidator.MODE_ONE), ProfileUpdateConsumer(viewModel, 0))
                viewModel.subscribeWithPaging(viewModel.email.map(NonEmptyStringTest.MODE_TWO), ActionEventConsumer(viewModel, 2))

                val observableList = listOf(viewModel.nameValidation, viewModel.emailValidation, viewModel.phoneValidation)

                // Only these three validations gate the request.
                if (ValidateResultFactory.isValid(observableList)) {
                    val requestParam = UpdateProfileParam().apply {
                        dob = viewModel.dateOfBirth.value
                        gender = viewModel.selectedGender.value?.id
                        name = viewModel.name.value
                        // The mobile code and the phone number are joined with no separator: code
                        // 60 and number 123456 give 60123456.
                        mobile = "${viewModel.currency.value?.mobileCode}${viewModel.phoneNumber.value}"
                        email = viewModel.email.value
                    }
                    // The loading state is emitted before the request is built and subscribed.
                    viewModel.viewState.onNext(LoadingState.DISPLAY_LOADING)
                    viewModel.subscribeWithResult(
                        ServiceFactory.createService(ProfileApi::class.java, 60L)
                            .updateProfile(requestParam),
                        ResultHandler(viewModel, 0),
                        ResponseHandler(viewModel, 1),
                    )
                }
            }
        }
    }
}

/*
 * Consumer that drives the registration form's setup and submission, with actionType selecting the
 * step. Action 1 is the submit path: it subscribes each field's check to its validation consumer,
 * then, if the five validations pass, either registers at once or first fetches an FCM token. The
 * default action seeds WhatsApp visibility, the currency, the OTP requirement and a new countdown
 * timer from session data. The other actions store text, mark an OTP as sent, or update loading
 * and OTP validation.
 */
package app.auth

import app.common.InputCheckMapper
import app.util.DialogHelper
import app.screens.ResultState
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.R
import app.callback2.DispatchCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.functions.Consumer

class RegisterInitConsumer(val viewModel: RegisterViewModel, val actionType: Int) : Consumer<Any> {

    override fun accept(it: Any) {
        when (actionType) {
            0 -> viewModel.name.onNext(it as String)
            1 -> {
                viewModel.subscribeWithPaging(viewModel.email.map(NonEmptyStringFilter.NON_EMPTY), AffiliateObserver(viewModel, 3))
                viewModel.subscribeWithPaging(viewModel.phoneNumber.map(NonEmptyStringMapper.secondary), RegisterActionConsumer(viewModel, 2))
                viewModel.subscribeWithPaging(viewModel.password.map(NonEmptyStringMapperMulti.secondary), AffiliateObserver(viewModel, 4))
                // name holds the password confirmation, so its check feeds RegisterActionConsumer
                // action 3, the confirm-password rule.
                viewModel.subscribeWithPaging(viewModel.name.map(NonEmptyStringFilter.NON_EMPTY_ALT), RegisterActionConsumer(viewModel, 3))
                // birthMonth holds the OTP code; its check comes back into this class as action 3,
                // which sets otpValidation.
                viewModel.subscribeWithPaging(viewModel.birthMonth.map(InputCheckMapper(viewModel, 2)), RegisterInitConsumer(viewModel, 3))
                // refCodeValidation is not in this list, so it does not gate submission here.
                if ((ValidateResultFactory.isValid(listOf(viewModel.mobileValidation, viewModel.nameValidation, viewModel.passwordValidation, viewModel.confirmPasswordValidation, viewModel.otpValidation)))) {
                    val token = viewModel.sessionManager.getFcmToken()
                    if (token.isNullOrEmpty()) {
                        viewModel.viewState.onNext(ResultState.DISPLAY_LOADING)
                        FirebaseMessaging.getInstance().token.addOnCompleteListener {
                            // No SocialRegisterModel is passed, unlike the social path in
                            // RegisterActionConsumer.
                            DispatchCallback(9, viewModel, null).onComplete(it as Task<Any>)
                        }
                    } else {
                        viewModel.register()
                    }
                }
            }
            2 -> {
                viewModel.otpSent.onNext(Unit)
                viewModel.viewState.onNext(ResultState.DISPLAY_LOADING)
            }
            3 -> {
                DialogHelper.updateValidation(R.string.register_alert_rule_otp, it as Boolean, viewModel = viewModel.otpValidation)
            }
            4 -> viewModel.viewState.onNext(ResultState.SUCCESS)
            else -> {
                val sessionManager = viewModel.sessionManager
                val whatsappContact = sessionManager.getCmsData()?.contactUs?.firstOrNull { it?.key == "whatsapp_bot" }
                // The WhatsApp card shows only when a non-empty "whatsapp_bot" contact exists.
                viewModel.canSubmit.onNext(!whatsappContact?.value.isNullOrEmpty())
                sessionManager.getCurrency()?.let { viewModel.currency.onNext(it) }
                val verifyOtpList = sessionManager.getMasterData()?.verifyOtp
                // currency is read right after it is set, so the OTP check uses the session
                // currency whenever one is stored.
                val currencyId = viewModel.currency.value?.id
                // OTP is required when the selected currency's country has it enabled
                viewModel.hasCurrencyMatch.onNext(verifyOtpList.orEmpty().any { currencyId == it?.countryId && it?.verifyOtp == true })
                viewModel.otpTimer.onNext(OtpCountDownTimer(viewModel))
            }
        }
    }
}

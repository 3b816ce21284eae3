/*
 * Consumer for several registration-form actions, chosen by actionType. It stores typed text into
 * password, birthMonth and phoneNumber, opens the terms page, turns Boolean checks into name and
 * confirm-password validation, and starts social registration. Social registration needs an FCM
 * token, so when the session has none it shows loading and waits on Firebase Messaging, then hands
 * the task to DispatchCallback.
 */
package app.auth

import app.util.DialogHelper
import app.screens.ResultState
import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.BaseWebViewModel
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import app.callback2.DispatchCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.functions.Consumer

class RegisterActionConsumer(val viewModel: RegisterViewModel, val actionType: Int) : Consumer<Any> {

    override fun accept(it: Any) {
        when (actionType) {
            0 -> viewModel.password.onNext(it as String)
            1 ->
                viewModel.sessionManager.getCmsData().let {
                    viewModel.webViewEvent.onNext(BaseWebViewModel(titleId = R.string.terms_condition, url = it?.termsUrl))
                }
            2 -> {
                DialogHelper.updateValidation(R.string.register_alert_rule_name, it as Boolean, viewModel = viewModel.nameValidation)
            }
            3 -> {
                val valid = it as Boolean
                val confirmPassword = viewModel.name.value
                // A non-empty confirmation must pass the password rule and match the password
                val messageId = if (valid && confirmPassword != null && !TextFormatUtil.isValidPassword(confirmPassword)) {
                    R.string.register_alert_rule_password_validation_2
                } else {
                    // This branch is reached when the flag is false, the confirmation is null, or
                    // the confirmation passes the rule. A false flag or a match ends here with the
                    // flag itself as the state.
                    if (!valid || viewModel.name.value == viewModel.password.value) {
                        DialogHelper.updateValidation(2131820744, valid, viewModel = viewModel.confirmPasswordValidation)
                        return
                    }
                    R.string.register_alert_rule_password_not_match
                }
                // Both failure cases end as an invalid state, each with its own message.
                DialogHelper.updateValidation(messageId, false, viewModel = viewModel.confirmPasswordValidation)
            }
            4 -> {
                val model = it as SocialRegisterModel
                // SUCCESS is emitted first and then replaced by DISPLAY_LOADING when a token has
                // to be fetched.
                viewModel.viewState.onNext(ResultState.SUCCESS)
                val token = viewModel.sessionManager.getFcmToken()
                // A missing token and an empty one are treated alike: both wait on Firebase for a
                // fresh token.
                if (token.isNullOrEmpty()) {
                    viewModel.viewState.onNext(ResultState.DISPLAY_LOADING)
                    FirebaseMessaging.getInstance().token.addOnCompleteListener {
                        DispatchCallback(9, viewModel, model).onComplete(it as Task<Any>)
                    }
                } else {
                    viewModel.registerSocial(model)
                }
            }
            5 -> viewModel.birthMonth.onNext(it as String)
            else -> viewModel.phoneNumber.onNext(it as String)
        }
    }
}

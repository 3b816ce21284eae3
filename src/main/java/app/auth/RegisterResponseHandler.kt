/*
 * Success callback for the registration requests. Action 0 handles the send-OTP response, action 1
 * the register response, and any other action routes an ErrorInfo to handleError. Each success
 * path continues only when checkResponse returns true.
 */
package app.auth

import app.screens.BaseViewModel
import com.evneren.kinglotto4d.common.data.AppsFlyerData
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonRegister
import com.evneren.kinglotto4d.server.response.JsonRegisterSendOtp

class RegisterResponseHandler(val viewModel: RegisterViewModel, val actionType: Int) : Function1<Any, Any> {

    override fun invoke(it: Any) {
        when (actionType) {
            0 -> {
                val response = it as JsonRegisterSendOtp
                val b = viewModel.checkResponse(response)
                if (b) {
                    // register later joins this prefix with birthMonth to form the otp, for
                    // example prefix AB and code 1234 give AB-1234.
                    response.data?.verifyPrefix?.let { prefix -> viewModel.verifyPrefix.onNext(prefix) }
                    // The countdown starts only after a successful send; if no timer was created,
                    // nothing happens.
                    viewModel.otpTimer.value?.start()
                }
            }
            1 -> {
                val response = it as JsonRegister
                val b = viewModel.checkResponse(response)
                if (b) {
                    response.data?.let { it1 -> viewModel.sessionManager.userCover = it1 }
                    // Cancels the countdown and then calls onComplete on otpTimer, before the
                    // success values are logged and registerSuccessEvent fires.
                    viewModel.otpTimer.value?.cancel()
                    viewModel.otpTimer.onComplete()
                    viewModel.appsFlyerManager.eventLog(AppsFlyerData(eventName = "registration_success", eventParameter = HashMap<String, String>().apply {
                        put("kinglotto4d_currency", viewModel.appsFlyerManager.sessionManager.getCurrency()?.currency.toString())
                        put(
                            "kinglotto4d_user_id",
                            response.data?.userId.toString()
                        )
                        put(
                            "kinglotto4d_username",
                            response.data?.username.toString()
                        )
                    }))
                    viewModel.registerSuccessEvent.onNext(Unit)
                }
            }
            else -> {
                viewModel.handleError((it as ErrorInfo),
                    true)
            }
        }
    }
}

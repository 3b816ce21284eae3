/*
 * Holds the registration form state as observable fields and sends three requests: send OTP,
 * register with mobile and password, and social registration. The consumer and handler classes
 * write these fields and read them back. Each request sets DISPLAY_LOADING on viewState and passes
 * the AuthApi call to subscribeWithResult with a success handler and an error handler. register
 * builds the otp from verifyPrefix, which the send-OTP success handler sets, and from birthMonth.
 */
package app.auth

import android.app.Application
import android.os.CountDownTimer
import app.api.AuthApi
import app.callback.CallbackDispatcher
import app.repository.AppDatabase
import app.support.AppsFlyerManager
import app.support.SessionManager
import app.support.SignatureManager
import app.network.ServiceFactory
import app.screens.BaseViewModel
import app.screens.ResultState
import app.ui.LiveDataFactory
import app.ui.ValidateResultFactory
import com.evneren.kinglotto4d.base.BaseWebViewModel
import com.evneren.kinglotto4d.common.data.AppsFlyerData
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import com.evneren.kinglotto4d.server.body.RegisterParams
import com.evneren.kinglotto4d.server.body.RegisterSocialParams
import com.evneren.kinglotto4d.server.body.RegisterVerifyOtpParams
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.util.ValidateModel

class RegisterViewModel(
    application: Application,
    val repository: AppDatabase,
    val sessionManager: SessionManager,
    val signatureManager: SignatureManager,
    val appsFlyerManager: AppsFlyerManager,
) : BaseViewModel(application) {

    val currency = LiveDataFactory.createState<Currency>()
    val password = LiveDataFactory.createState<String>()
    val name = LiveDataFactory.createState<String>()
    val email = LiveDataFactory.createState<String>()
    val phoneNumber = LiveDataFactory.createState<String>()
    val fullName = LiveDataFactory.createState<String>()
    val birthDay = LiveDataFactory.createState<String>()
    val referralCode = LiveDataFactory.createState<String>()
    val birthMonth = LiveDataFactory.createState<String>()
    /**
     * OTP prefix taken from the send-OTP response and joined into params.otp.
     */
    val verifyPrefix = LiveDataFactory.createState<String>()
    /**
     * Created by RegisterInitConsumer's default action, started after a successful OTP send and
     * cancelled on registration success.
     */
    val otpTimer = LiveDataFactory.createState<CountDownTimer>()
    val resendPrefix = LiveDataFactory.createState<String>()
    /**
     * True when the selected currency's country requires an OTP; it stays false until
     * RegisterInitConsumer's default action computes it.
     */
    val hasCurrencyMatch = LiveDataFactory.createStateWithDefault(false)
    val canSubmit = LiveDataFactory.createStateWithDefault(true)

    val nameValidation = LiveDataFactory.createState<ValidateModel>()
    val mobileValidation = LiveDataFactory.createState<ValidateModel>()
    val passwordValidation = LiveDataFactory.createState<ValidateModel>()
    val confirmPasswordValidation = LiveDataFactory.createState<ValidateModel>()
    val refCodeValidation = LiveDataFactory.createState<ValidateModel>()
    val otpValidation = LiveDataFactory.createState<ValidateModel>()

    val toastMessage = LiveDataFactory.createEvent<String>()
    val otpSent = LiveDataFactory.createEvent<Unit>()
    val messageEvent = LiveDataFactory.createEvent<String>()
    val webViewEvent = LiveDataFactory.createEvent<BaseWebViewModel>()
    val registerSuccessEvent = LiveDataFactory.createEvent<Unit>()

    /**
     * Subscribes AffiliateObserver action 5 to the non-empty check of email, then reports whether
     * mobileValidation passes as it stands after that subscription.
     */
    fun isMobileValid(): Boolean {
        subscribeWithPaging(email.map { it.isNotEmpty() }, AffiliateObserver(this, 5))
        return ValidateResultFactory.isValid(listOf(mobileValidation))
    }

    fun register() {
        val params = RegisterParams()
        // email holds the mobile number and phoneNumber the name, as the validations read them.
        params.mobile = email.value
        params.name = phoneNumber.value
        params.password = password.value
        params.confirmPassword = name.value
        // The signature covers the password followed by the mobile with no separator, for example
        // "pass1" and "0123" sign "pass10123".
        params.signature = signatureManager.sign("${password.value}${email.value}")
        params.countryCode = currency.value?.mobileCode
        params.fcmToken = sessionManager.getFcmToken()
        // The hyphen joins prefix and code, for example "AB" and "1234" give "AB-1234"; a null
        // part appears as "null" through the string template.
        params.otp = "${verifyPrefix.value}-${birthMonth.value}"
        // Null or empty values leave refCode and affiliateGroupId unset instead of sending empty
        // strings.
        if (!fullName.value.isNullOrEmpty()) {
            params.refCode = fullName.value
        }
        if (!referralCode.value.isNullOrEmpty()) {
            params.affiliateGroupId = referralCode.value
        }
        // The event currency is read from the session, not from the currency field that supplies
        // countryCode.
        val currencyData = appsFlyerManager.sessionManager.getCurrency()
        appsFlyerManager.eventLog(AppsFlyerData(
            eventName = "register", eventParameter = HashMap<String, String>().apply {
                put("kinglotto4d_currency", "${currencyData?.currency ?: "null"}")
                // email and dob are never set above, so these entries log "null".
                put("kinglotto4d_full_name", params.name.toString())
                put("kinglotto4d_phone_number", params.mobile.toString())
                put("kinglotto4d_email", params.email.toString())
                put("kinglotto4d_birthday", params.dob.toString())
                put("kinglotto4d_country_code", params.countryCode.toString())
            }))
        viewState.onNext(ResultState.DISPLAY_LOADING)
        // Success goes to RegisterResponseHandler action 1, and errors go to RegisterErrorHandler
        // action 1, which fills every field validation.
        subscribeWithResult(
            ServiceFactory.create(AuthApi::class.java, 60L).register(params),
            RegisterResponseHandler(this, 1),
            RegisterErrorHandler(this, 1)
        )
    }

    fun sendOtp() {
        // Sends the mobile from email and the session currency code; when no currency is stored,
        // toString makes cur the string "null".
        val params = RegisterVerifyOtpParams(null, null)
        params.mobile = email.value
        params.cur = sessionManager.getCurrency()?.currency.toString()
        viewState.onNext(ResultState.DISPLAY_LOADING)
        subscribeWithResult(
            ServiceFactory.create(AuthApi::class.java, 60L).sendRegisterOtp(params),
            RegisterResponseHandler(this, 0),
            RegisterErrorHandler(this, 0)
        )
    }

    /**
     * Copies the social profile into RegisterSocialParams, signs the name followed by the
     * platform, and submits the request. CallbackDispatcher action 9 takes the result, and
     * RegisterResponseHandler action 2 takes errors and passes them to handleError.
     */
    fun registerSocial(params: SocialRegisterModel) {
        val socialParams = RegisterSocialParams()
        socialParams.id = params.id
        socialParams.email = params.email
        socialParams.name = params.name
        socialParams.platform = params.platform
        socialParams.fcmToken = sessionManager.getFcmToken()
        socialParams.signature = signatureManager.sign("${socialParams.name}${socialParams.platform}")
        viewState.onNext(ResultState.DISPLAY_LOADING)
        subscribeWithResult(
            ServiceFactory.create(AuthApi::class.java, 60L).registerSocial(socialParams),
            CallbackDispatcher(this, 9),
            RegisterResponseHandler(this, 2)
        )
    }
}

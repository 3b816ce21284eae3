/*
 * Holds the sign-in screen's inputs, validation results and one-shot events, and sends login and
 * social-registration requests through AuthApi. Observers such as SignInObserver and
 * ActionObserver write the inputs and call login or registerSocial. Each reply goes to
 * AuthResultHandler and each failure to ErrorHandler, both with kind 0 for login and 1 for
 * registration. Loading is shown by setting viewState before each request.
 */
package app.auth

import android.app.Application
import app.repository.AppDatabase
import app.api.AuthApi
import app.network.ServiceFactory
import app.support.AppsFlyerManager
import app.ui.LiveDataFactory
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.support.SessionManager
import app.support.SignatureManager
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import com.evneren.kinglotto4d.server.body.LoginParams
import com.evneren.kinglotto4d.server.body.RegisterSocialParams
import com.evneren.kinglotto4d.server.response.Currency
import com.evneren.kinglotto4d.util.ValidateModel
import kotlin.Unit

class AuthViewModel(
    application: Application,
    val repository: AppDatabase,
    val sessionManager: SessionManager,
    val signatureManager: SignatureManager,
    val appsFlyerManager: AppsFlyerManager,

    ) : BaseViewModel(application) {


    // ---------------------------
    // Input states
    // ---------------------------
    val emailInput = LiveDataFactory.create<String>()
    val emailValidation = LiveDataFactory.create<ValidateModel>()
    val passwordInput = LiveDataFactory.create<String>()
    val passwordValidation = LiveDataFactory.create<ValidateModel>()
    val currency = LiveDataFactory.create<Currency>()
    /**
     * Starts true and stays so until ActionObserver kind 0 finds no whatsapp_bot link.
     */
    val whatsappEnabled = LiveDataFactory.createDefault(true)

    // ---------------------------
// Events
// ---------------------------
    val loginSuccess = LiveDataFactory.createEvent<Unit>()
    val forgotSuccess = LiveDataFactory.createEvent<Unit>()
    val whatsappForgotLink = LiveDataFactory.createEvent<String>()
    /**
     * Receives an encoded random UUID each time SignInObserver kind 2 runs.
     */
    val deviceUuid = LiveDataFactory.createEvent<String>()

    fun login() {
        val loginParams = LoginParams()
        // The email input is sent as the mobile field, and the server's mobile error is shown on
        // emailValidation.
        loginParams.mobile = emailInput.value
        loginParams.password = passwordInput.value
        loginParams.fcmToken = sessionManager.getFcmToken()

        viewState.value = LoadingState.DISPLAY_LOADING
        subscribeWithResult(
            ServiceFactory.create(AuthApi::class.java, 60L)
                .login(loginParams),
            AuthResultHandler(this, 0), ErrorHandler(this, 0)
        )
    }

    fun registerSocial(data: SocialRegisterModel) {
        val registerSocialParams = RegisterSocialParams()
        registerSocialParams.id = data.id
        registerSocialParams.email = data.email
        registerSocialParams.name = data.name
        registerSocialParams.platform = data.platform
        registerSocialParams.fcmToken = sessionManager.getFcmToken()
        // The signed text is the name followed directly by the platform, with no separator between
        // them.
        registerSocialParams.signature = signatureManager.sign(
            registerSocialParams.name + registerSocialParams.platform
        )

        viewState.value = LoadingState.DISPLAY_LOADING


        subscribeWithResult(
            ServiceFactory.create(AuthApi::class.java, 60L)
                .registerSocial(registerSocialParams),
            AuthResultHandler(this, 1), ErrorHandler(this, 1)
        )
    }

    /**
     * Set by ForgotObserver's default kind, which then shows loading.
     */
    val logoutEvent = LiveDataFactory.create<Unit>()
}

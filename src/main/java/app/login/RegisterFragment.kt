/*
 * Drives a sign-in form: user inputs and clicks become RxJava streams fed to AuthViewModel through
 * kind-numbered observers, and the view model's outputs are wired back to views and navigation
 * callbacks. onViewCreated runs the steps in a fixed order: views first, then the view model's own
 * observers, the input wiring and the output wiring, and last one loadingSubject emission that
 * starts the view model. Google sign-in goes through Credential Manager and ends either in
 * socialRegisterEvent, which carries the account into the view model, or in errorEvent after a
 * message. Facebook sign-in runs through the SDK's login button and CallbackManager, which
 * LoginCallback answers.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import app.auth.AuthViewModel
import app.auth.ActionObserver
import app.auth.ForgotObserver
import app.auth.SignInObserver
import app.callback.DialogAction
import app.callback2.ActionDispatcher
import app.callback.IndexedObserver
import com.facebook.CallbackManager
import app.screens.BaseBindingFragment2
import app.ui.binding.SpinnerFormBinding2
import app.ui.LiveDataFactory
import app.ui.ValidateResultFactory
import app.ui.ViewUtils
import app.ui.throttleClicks
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import androidx.credentials.CredentialManager

/**
 * Login screen: wires AuthViewModel outputs to the spinner-form layout and runs the Google
 * credential flow, reporting failures through errorEvent.
 * It is the Login tab's screen; the Join Now tab's screen is LoginFragment.
 */
class RegisterFragment : BaseBindingFragment2<SpinnerFormBinding2>() {

    /**
     * Not thread-safe by design; it is only read from view callbacks on the main thread, so the
     * first read in onViewCreated creates the view model.
     */
    @OptIn(KoinInternalApi::class)
    val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            // Resolving with the fragment's own viewModelStore ties the AuthViewModel to this
            // fragment, so it survives configuration changes and is not shared with the activity.
            resolveViewModel(
                AuthViewModel::class,
                viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = getKoinScope(),
            )
        }

    /**
     * The Facebook SDK reports login results through this manager to the callback registered in
     * initView.
     */
    val authHelper = CallbackManager.Factory.create()

    /**
     * signInWithGoogle fills this with the Google account; ActionObserver kind 3 passes it to the
     * view model.
     */
    val socialRegisterEvent = LiveDataFactory.createEvent<SocialRegisterModel>()
    val retryEvent = LiveDataFactory.createEvent<Unit>()
    /**
     * Emitted on every failed Google sign-in; SignInObserver kind 3 receives it.
     */
    val errorEvent = LiveDataFactory.createEvent<Unit>()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): SpinnerFormBinding2 = SpinnerFormBinding2.inflate(inflater, parent, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // observeViewModel runs before the input and output wiring so those steps see a view model
        // that has already been set up.
        observeViewModel(viewModelLazy.value)
        initialViewModel()
        initialLiveDataViewModel()

        // Emitted last, after every observer is attached, so no output pushed in response is
        // missed.
        loadingSubject.onNext(Unit)
    }

    fun initView() {
        val binding = binding as SpinnerFormBinding2

        // setFragment makes the SDK button start login from this fragment, so the result comes
        // back to it rather than to the activity.
        binding.includedForm.loginButton.setFragment(this)
        // LoginCallback holds this fragment so it can act on the result; registerCallback binds it
        // through authHelper.
        binding.includedForm.loginButton.registerCallback(authHelper, LoginCallback(this))
        // The Google card only shows when Play Services is present; the panel check below must run
        // after this.
        ViewUtils.setVisible(binding.includedForm.googleCardView, hasPlayServices, false)
        updateSocialCardsVisibility()
        // Tapping the Facebook card forwards to loginButton, which holds this fragment, so both
        // paths start the same login.
        binding.includedForm.facebookCardView.setOnClickListener { binding.includedForm.loginButton.performClick() }
    }

    // DispatchCallback kind 8 names it so.
    fun refreshView() = updateSocialCardsVisibility()

    // Hides the social login panel when none of its cards is visible.
    fun updateSocialCardsVisibility() {
        val binding = binding as SpinnerFormBinding2
        val panel = binding.includedForm.cardContainerLayout
        // Visibility is read as it stands now, so callers must set each card's visibility before
        // calling this.
        val hasVisibleCards = listOf(
            binding.includedForm.whatsappCardView,
            binding.includedForm.googleCardView,
            binding.includedForm.facebookCardView
        ).any { it.visibility == View.VISIBLE }
        // If all three cards are hidden, the empty panel is hidden too.
        ViewUtils.setVisible(panel, hasVisibleCards, false)
    }

    /**
     * The same observer class with another kind handles a different input: for example,
     * ActionObserver kind 0 takes the start signal and kind 1 takes the password text.
     */
    private fun initialViewModel() {
        val binding = binding as SpinnerFormBinding2
        val viewModel = viewModelLazy.value

        // The view model takes each input through the consumer kind that handles it.
        subscribeTo(loadingSubject, ActionObserver(viewModel, 0))
        subscribeTo(binding.firstSpinner.editTextChanges, ForgotObserver(viewModel, 1))
        subscribeTo(binding.secondSpinner.editTextChanges, ActionObserver(viewModel, 1))
        // Every tappable view here passes through throttleClicks with a 500 ms window.
        subscribeTo(binding.actionButton.throttleClicks(500L), SignInObserver(viewModel, 1))
        subscribeTo(binding.titleText.throttleClicks(500L), ForgotObserver(viewModel, 2))
        subscribeTo(binding.includedForm.whatsappCardView.throttleClicks(500L), ActionObserver(viewModel, 2))
        subscribeTo(binding.includedForm.googleCardView.throttleClicks(500L), SignInObserver(viewModel, 2))
        subscribeTo(socialRegisterEvent, ActionObserver(viewModel, 3))
        // errorEvent reaches SignInObserver kind 3, so the view model learns of every failed
        // Google attempt.
        subscribeTo(errorEvent, SignInObserver(viewModel, 3))
    }

    private fun initialLiveDataViewModel() {
        val binding = binding as SpinnerFormBinding2
        val viewModel = viewModelLazy.value

        // The currency output goes to the binding through IndexedObserver kind 18.
        subscribeTo(viewModel.currency, IndexedObserver(binding, 18))
        subscribeTo(viewModel.emailValidation, ActionDispatcher(6, binding, this))
        // The password validation result is turned into text with the current context and shown
        // under secondSpinner.
        subscribeTo(viewModel.passwordValidation) { binding.secondSpinner.setValidateLabel(ValidateResultFactory.message(requireContext(), it)) }
        subscribeTo(viewModel.whatsappEnabled) {
            ViewUtils.setVisible(binding.includedForm.whatsappCardView, it, false)
            // Recheck the panel each time WhatsApp visibility changes, since it may now be the
            // only visible card or none.
            updateSocialCardsVisibility()
        }
        // The user was saved with the login reply, so the main screen starts signed in.
        subscribeTo(viewModel.loginSuccess, FacebookProfileCallback(this, 0))
        subscribeTo(viewModel.forgotSuccess, IndexedObserver(this, 17))
        subscribeTo(viewModel.whatsappForgotLink, DialogAction(this, 18))
        // The signed fresh UUID is the nonce of the Google sign-in.
        subscribeTo(viewModel.deviceUuid, FacebookProfileCallback(this, 1))
    }

    /**
     * Every failure path shows a message and emits errorEvent so listeners can reset their state.
     */
    suspend fun signInWithGoogle(netWorkId: String) {
        try {
            // netWorkId is the server client id given to the Sign in with Google option.
            val googleIdOption = GetSignInWithGoogleOption.Builder(netWorkId).build()
            val request: GetCredentialRequest = GetCredentialRequest(listOf(googleIdOption))

            // getCredential suspends while the system account picker is shown and throws
            // GetCredentialException subclasses on failure, which the outer catches handle.
            val result: GetCredentialResponse = CredentialManager.create(requireContext()).getCredential(requireContext(), request);

            (result.credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL").let {
                // Only a Google ID token credential is read; a credential of another type ends the
                // call without any output.
                if (it) {
                    try {
                        // createFrom reads the credential's Bundle and throws
                        // GoogleIdTokenParsingException when it is not a valid Google ID token.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(result.credential.data)
                        // The credential id is the account's email address.
                        val email = googleIdTokenCredential.id
                        val name = googleIdTokenCredential.displayName
                        // Both the email and the name are required; the first model field is left
                        // empty for a Google sign-in.
                        if (email.isNotEmpty() && !name.isNullOrEmpty()) {
                            socialRegisterEvent.onNext(SocialRegisterModel("", email, name, "google"))
                        } else {
                            showMessageOnMain(getString(R.string.something_wrong_try_again))
                            errorEvent.onNext(Unit)
                        }
                    } catch (e: GoogleIdTokenParsingException) {
                        showMessageOnMain(getString(R.string.google_sign_in_failed))
                        errorEvent.onNext(Unit)
                    }
                }
            }
        } catch (e: NoCredentialException) {
            // NoCredentialException is caught before its parent GetCredentialException, so a
            // missing account gets its own message and the settings screen.
            showMessageOnMain(getString(R.string.add_account_google))
            errorEvent.onNext(Unit)
            // When no Google account is usable, open the system add-account screen filtered to
            // Google accounts.
            val intent = Intent(Settings.ACTION_ADD_ACCOUNT).apply { putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf(
                "com.google")) }
            startActivity(intent)
        } catch (error: GetCredentialException) {
            // error.message may be null; it is passed on unchanged.
            showMessageOnMain(error.message)
            errorEvent.onNext(Unit)
        }
    }
}

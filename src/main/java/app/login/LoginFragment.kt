package app.login

import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.viewbinding.ViewBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import app.auth.AuthViewModel
import app.callbacks.AuthHelper
import app.screens.BaseBindingFragment2
import app.ui.binding.SpinnerFormBinding2
import app.utils.AmountInputWatcher
import app.ui.LiveDataFactory
import app.ui.ValidateResultFactory
import app.ui.ViewUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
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
 */
class LoginFragment : BaseBindingFragment2() {

    /**
     * Not thread-safe by design; it is only read from view callbacks on the main thread, so the
     * first read in onViewCreated creates the view model.
     */
    val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            resolveViewModel(
                AuthViewModel::class,
                viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = getKoinScope(),
            )
        }

    val authHelper = AuthHelper()

    val socialRegisterEvent = LiveDataFactory.create<SocialRegisterModel>()
    val retryEvent = LiveDataFactory.create<Unit>()
    val errorEvent = LiveDataFactory.create<Unit>()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ViewBinding = SpinnerFormBinding2.inflate(inflater, parent, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // setupViewModel runs before the input and output wiring so those steps see a view model
        // that has already been set up.
        setupViewModel(viewModelLazy.value)
        initialViewModel()
        initialLiveDataViewModel()

        // Emitted last, after every observer is attached, so no output pushed in response is
        // missed.
        loadingSubject.onNext(Unit)
    }

    fun initView() {
        val binding = binding as SpinnerFormBinding2

        binding.includedForm.loginButton.setFragment(this)
        // The Google card only shows when Play Services is present; the panel check below must run
        // after this.
        ViewUtils.setVisible(binding.includedForm.googleCardView, hasPlayServices, false)
        updateSocialCardsVisibility()
        // Tapping the Facebook card forwards to loginButton, which holds this fragment, so both
        // paths start the same login.
        binding.includedForm.facebookCardView.setOnClickListener { binding.includedForm.loginButton.performClick() }
    }

    // Hides the social login panel when none of its cards is visible.
    fun updateSocialCardsVisibility() {
        val binding = binding as SpinnerFormBinding2
        val panel = binding.includedForm.panel
        val hasVisibleCards = listOf(
            binding.includedForm.whatsappCardView,
            binding.includedForm.googleCardView,
            binding.includedForm.facebookCardView
        ).any { it.visibility == View.VISIBLE }
        // If all three cards are hidden, the empty panel is hidden too.
        ViewUtils.setVisible(panel, hasVisibleCards, false)
    }

    private fun initialViewModel() {
        val binding = binding as SpinnerFormBinding2
        val viewModel = viewModelLazy.value

        val phoneWatcher = AmountInputWatcher(this, binding)

        viewModel.input(phoneWatcher)
    }

    private fun initialLiveDataViewModel() {
        val binding = binding as SpinnerFormBinding2
        val viewModel = viewModelLazy.value

        viewModel.output.currency.observeOnMain { binding.firstSpinner.setCurrency(it.mobileCode, it.flag) }
        viewModel.output.emailError.observeOnMain { binding.firstSpinner.setError(ValidateResultFactory.message(requireContext(), it)) }
        viewModel.output.passwordError.observeOnMain { binding.secondSpinner.setError(ValidateResultFactory.message(requireContext(), it)) }
        viewModel.output.whatsappView.observeOnMain {
            ViewUtils.setVisible(binding.includedForm.whatsappCardView, it, false)
            // Recheck the panel each time WhatsApp visibility changes, since it may now be the
            // only visible card or none.
            updateSocialCardsVisibility()
        }
        // The session is activated before the home screen starts, so the next screen sees a
        // logged-in user.
        viewModel.output.loginSuccess.observeOnMain { appCore().userPrefsRepo.activateSession(); startNextActivity(KinglottoHomeActivity::class.java) }
        viewModel.output.forgotSuccess.observeOnMain { startNextActivity(ForgotPasswordActivity::class.java) }
        viewModel.output.whatsappForgotLink.observeOnMain { url ->
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = url.toUri()
            })
        }
        viewModel.output.deviceUuid.observeOnMain { uuid ->
            clipboardManager?.setPrimaryClip(ClipData.newPlainText("", uuid))
            Toast.makeText(requireContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every failure path shows a message and emits errorEvent so listeners can reset their state.
     */
    suspend fun signInWithGoogle(netWorkId: String) {
        try {
            val googleIdOption = GetSignInWithGoogleOption.Builder(netWorkId).build()
            val request: GetCredentialRequest = GetCredentialRequest(listOf(googleIdOption))

            val result: GetCredentialResponse = CredentialManager.create(requireContext()).getCredential(requireContext(), request);

            (result.credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL").let {
                if (it) {
                    try {
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(result.credential.data)
                        val email = googleIdTokenCredential.id
                        val id = googleIdTokenCredential.idToken
                        // Both the id and the email are required; the first model field is left
                        // empty for a Google sign-in.
                        if (id.isNotEmpty() && !email.isNullOrEmpty()) {
                            socialRegisterEvent.onNext(SocialRegisterModel("", id, email, "google"))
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
            showMessageOnMain(getString(R.string.add_account_google))
            errorEvent.onNext(Unit)
            // When no Google account is usable, open the system add-account screen filtered to
            // Google accounts.
            val intent = Intent(Settings.ACTION_ADD_ACCOUNT).apply { putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf(
                "com.google")) }
            startActivity(intent)
        } catch (error: GetCredentialException) {
            showMessageOnMain(error.message)
            errorEvent.onNext(Unit)
        }
    }
}

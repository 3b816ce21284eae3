package app.login

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.auth.RegisterViewModel
import app.callbacks.TokenHelper
import androidx.core.content.ContextCompat
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import app.screens.BaseBindingFragment2
import app.ui.binding.FragmentLoginBinding
import app.util.IndexedClickableSpan
import app.ui.createEventSubject
import app.ui.createValueSubject
import app.ui.setVisible
import app.ui.throttleClick
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.authenticate.model.AffiliateLinkModel
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import com.google.android.gms.common.GoogleApiAvailabilityLight
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment :
    BaseBindingFragment2() {

    private val viewModel: RegisterViewModel by viewModel()

    val tokenHelper: TokenHelper

    init {
        GoogleApiAvailabilityLight.getInstance()
        tokenHelper = TokenHelper()
    }

    val affiliateLinkSubject = createValueSubject<AffiliateLinkModel>()
    val socialRegisterSubject = createEventSubject<SocialRegisterModel>()
    val whatsappSubject = createEventSubject<Unit>()

    val errorSubject2 = createEventSubject<Unit>()

    /**
     * Each failure path emits errorSubject2, which the view model turns into hideLoading.
     */
    suspend fun signInWithGoogle(nonce: String) {
        try {
            val option = GetSignInWithGoogleOption(nonce)
            val options = ArrayList<GetSignInWithGoogleOption>()
            options.add(option)
            val request = GetCredentialRequest(options.toList())
            requireContext()
            val credentialClient = CredentialManager()
            val response = credentialClient.getCredential(requireContext(), request)
            // Any other credential type is ignored with no message and no error event, so the
            // loading state is left as it is.
            if (response.credential.type ==
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                try {
                    val credential = GoogleIdTokenCredential.fromData(response.credential.data)
                    val displayName = credential.displayName
                    val id = credential.id
                    // Both id and display name must be present; the first field of the model is an
                    // empty string for Google sign-in.
                    if (id.isNotEmpty() && !displayName.isNullOrEmpty()) {
                        socialRegisterSubject.emit(SocialRegisterModel("", id, displayName, "google"))
                    } else {
                        showMessageOnMain(getString(R.string.Credentials_are_incorrect))
                        errorSubject2.emit(Unit)
                    }
                } catch (e: GoogleIdTokenParsingException) {
                    showMessageOnMain(getString(2131821145))
                    errorSubject2.emit(Unit)
                }
            }
        } catch (e: NoCredentialException) {
            // No Google account on the device: let the user add one
            showMessageOnMain(getString(2131821042))
            errorSubject2.emit(Unit)
            // After the error is shown, the system add-account screen opens, limited to Google
            // accounts.
            val intent = Intent("android.settings.ADD_ACCOUNT_SETTINGS")
            intent.putExtra("account_types", arrayOf("com.google"))
            startActivity(intent)
        } catch (e: GetCredentialException) {
            showMessageOnMain(getString(2131820757))
            errorSubject2.emit(Unit)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentLoginBinding.inflate(inflater, container, false)

    private val fragmentBinding: FragmentLoginBinding
        get() = binding!! as FragmentLoginBinding

    /**
     * The card container is hidden when none of the WhatsApp, Google or Facebook cards is visible.
     */
    fun updateLoginOptionsVisibility() {
        val b = fragmentBinding
        b.socialLoginLayout.cardContainerLayout.setVisible(
            b.socialLoginLayout.whatsappCardView.isVisible ||
                b.socialLoginLayout.googleCardView.isVisible ||
                b.socialLoginLayout.facebookCardView.isVisible,
            false,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The affiliate link is passed in under the "OBJECT" key
            val type: KClass<*> = AffiliateLinkModel::class
            // The key type is fixed to AffiliateLinkModel, so only the Parcelable branch can
            // match; the String, Int, Double and Boolean branches are never taken here.
            val value: Any? = when (type) {
                String::class -> args.getString("OBJECT")
                Int::class -> args.getInt("OBJECT", 0)
                Double::class -> args.getDouble("OBJECT", 0.0)
                Boolean::class -> args.getBoolean("OBJECT", false)
                else -> if (Parcelable::class.java.isAssignableFrom(AffiliateLinkModel::class.java)) {
                    // The typed getParcelable overload exists only from API 33; older releases use
                    // the untyped call and a safe cast, so a value of another type yields null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("OBJECT", AffiliateLinkModel::class.java)
                    } else {
                        args.getParcelable<Parcelable>("OBJECT") as? AffiliateLinkModel
                    }
                } else {
                    null
                }
            }
            // A missing or mistyped argument is skipped quietly, and then no affiliate code is
            // sent to the view model.
            val model = value as? AffiliateLinkModel
            if (model != null) {
                affiliateLinkSubject.emit(model)
            }
        }
    }

    /**
     * The subscriptions are made before loadingSubject is emitted, so the registration-start
     * tracking in bindViewModel receives that event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners()
        bindBaseViewModel(viewModel)
        bindViewModel()
        loadingSubject.emit(Unit)
    }

    private fun setOnClickListeners() {
        val b = fragmentBinding
        b.socialLoginLayout.facebookLoginButton.setFragment(this)
        // The Google card is shown only when Play services are present; the container visibility
        // is worked out again right after, so this call must stay before it.
        b.socialLoginLayout.googleCardView.setVisible(hasPlayServices, false)
        updateLoginOptionsVisibility()
        // The card forwards its click to the hidden Facebook login button, which was linked to
        // this fragment just before.
        b.socialLoginLayout.facebookCardView.setOnClickListener {
            b.socialLoginLayout.facebookLoginButton.performClick()
        }
    }

    private fun bindViewModel() {
        val b = fragmentBinding
        val vm = viewModel

        // Input
        vm.disposeBagSubject.emit(disposeBag())
        vm.subscribeOnMain(affiliateLinkSubject) { vm.updateAffiliateCode(it) }
        vm.subscribeOnMain(loadingSubject) { vm.trackRegisterStart() }
        vm.subscribeOnMain(b.mobileEditText.textObservable()) { vm.updateMobile(it) }
        vm.subscribeOnMain(b.emailEditText.textObservable()) { vm.updateEmail(it) }
        vm.subscribeOnMain(b.referralEditText.textObservable()) { vm.updateReferral(it) }
        vm.subscribeOnMain(b.currencyEditText.textObservable()) { vm.updateCurrency(it) }
        vm.subscribeOnMain(b.fullNameEditText.textObservable()) { vm.updateFullName(it) }

        val textView = b.termAndConditionTextView
        val contentColor = ContextCompat.getColor(contextProvider().context, R.color.content_color_cfcfcf_c4c4c4)
        val goRegisterObservable = createEventSubject<Unit>()

        with(textView) {
            movementMethod = LinkMovementMethod.getInstance()
            val spannableString = SpannableString(text)
            val onClickListener: (Int) -> Unit = {
                goRegisterObservable.emit(Unit)
            }

            // Spans drawn in the content colour become clickable links
            val spans =
                spannableString.getSpans(0, spannableString.length, ForegroundColorSpan::class.java)
            var position = 0
            // Only spans whose colour equals contentColor become clickable; all of them emit the
            // same event, so each opens the terms and conditions whatever its index.
            spans.forEach { span ->
                if (span.foregroundColor == contentColor) {
                    val start = spannableString.getSpanStart(span)
                    val end = spannableString.getSpanEnd(span)
                    spannableString.setSpan(
                        IndexedClickableSpan(position, onClickListener, textView),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    // Position stops at the last span index, so later matching spans reuse that
                    // index instead of going past the span count.
                    if (position + 1 < spans.size) {
                        position++
                    }
                }
            }
            // The text must be set again, because the spans were added to a copy and not to the
            // text already shown.
            text = spannableString
        }

        vm.subscribeOnMain(goRegisterObservable) { vm.openTermsAndConditions() }

        // Button clicks are throttled to 500 ms so a double tap does not submit or start a login
        // twice.
        vm.subscribeOnMain(b.joinButton.throttleClick(500L)) { vm.joinPressed() }
        vm.subscribeOnMain(b.socialLoginLayout.googleCardView.throttleClick(500L)) { vm.googleLoginPressed() }
        vm.subscribeOnMain(whatsappSubject) { vm.contactUsPressed() }
        vm.subscribeOnMain(b.socialLoginLayout.whatsappCardView.throttleClick(500L)) { vm.whatsappLoginPressed() }
        vm.subscribeOnMain(socialRegisterSubject) { vm.socialLogin(it) }
        vm.subscribeOnMain(errorSubject2) { vm.hideLoading() }
        vm.subscribeOnMain(b.mobileEditText.getExtraButtonThrottle()) { vm.requestOtp() }
        vm.subscribeOnMain(b.passwordEditText.textObservable()) { vm.updatePassword(it) }

        // UI Logic
        val fb = fragmentBinding
        subscribeTo(vm.currency, fb.currencyEditText::bind)
        subscribeTo(vm.emailValue) { text ->
            fb.emailEditText.setText(text)
        }
        subscribeTo(vm.emailError, fb.emailEditText::setError)
        subscribeTo(vm.emailState, fb.emailEditText::setState)
        subscribeTo(vm.fullName, fb.fullNameEditText::bind)
        subscribeTo(vm.canSubmit) { enabled ->
            fb.joinButton.isEnabled = enabled
        }
        subscribeTo(vm.passwordError, fb.passwordEditText::setError)
        subscribeTo(vm.passwordValue) { text ->
            fb.passwordEditText.setText(text)
        }
        subscribeTo(vm.passwordState, fb.passwordEditText::setState)
        subscribeTo(vm.referralInfo, fb.referralEditText::bind)
        // An empty referral value disables the referral field rather than clearing its text.
        subscribeTo(vm.referralValue) { text ->
            if (text.isEmpty()) {
                fb.referralEditText.setDisable()
            } else {
                fb.referralEditText.setText(text)
            }
        }
        subscribeTo(vm.referralState, fb.referralEditText::setState)

        // ViewModel logic
        subscribeTo(vm.webUrl) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // Social login events from the view model go through the same SocialLoginCallback as the
        // Facebook Graph response.
        subscribeTo(vm.socialLoginEvent, SocialLoginCallback(this))
        subscribeTo(vm.finishEvent) { requireActivity().finish() }
        subscribeTo(vm.whatsappIntent) { startActivity(it) }
    }
}

/*
 * Hosts the register form. onCreate reads an AffiliateLinkModel from the arguments. onViewCreated
 * wires the click listeners, subscribes every input stream to a view-model consumer and every
 * view-model stream to an observer in this package, and only then emits loadingSubject. Edits,
 * clicks and social results flow into the view model through small Consumer classes, each picked
 * by an integer kind. The view model's outputs flow back to observers that update binding views.
 * Google and Facebook sign-in share two subjects: socialRegisterSubject carries a
 * SocialRegisterModel, and errorSubject2 signals a failed attempt.
 */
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
import app.auth.AffiliateObserver
import app.auth.RegisterActionConsumer
import app.auth.RegisterInitConsumer
import app.callback.CallbackDispatcher
import app.callback.DialogAction
import app.callback.IndexedObserver
import app.ui.LinkSpan
import app.ui.ViewUtils
import com.facebook.CallbackManager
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
import app.ui.createEventSubject
import app.ui.createValueSubject
import app.ui.throttleClicks
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.authenticate.model.AffiliateLinkModel
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import com.google.android.gms.common.GoogleApiAvailabilityLight
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Join (register) screen of the Join Now tab, opened with the affiliate link under "OBJECT";
 * the Login tab's screen is RegisterFragment.
 */
class LoginFragment :
    BaseBindingFragment2<FragmentLoginBinding>() {

    private val viewModel: RegisterViewModel by viewModel()

    /**
     * Facebook SDK callback manager passed to loginButton.registerCallback. It is created in init,
     * so it exists before any view is bound.
     */
    val tokenHelper: CallbackManager

    init {
        GoogleApiAvailabilityLight.getInstance()
        tokenHelper = CallbackManager.Factory.create()
    }

    /**
     * affiliateLinkSubject is emitted in onCreate, but bindViewModel subscribes to it only later,
     * in onViewCreated.
     */
    val affiliateLinkSubject = createValueSubject<AffiliateLinkModel>()
    val socialRegisterSubject = createEventSubject<SocialRegisterModel>()
    val whatsappSubject = createEventSubject<Unit>()

    val errorSubject2 = createEventSubject<Unit>()

    /**
     * Builds a one-option Sign in with Google request from the nonce, asks the Credential Manager
     * for a credential, and turns the result into a google SocialRegisterModel or an error. Each
     * failure that is caught shows a message and emits on errorSubject2, which feeds
     * RegisterInitConsumer kind 4. It must run while the fragment is attached, since
     * requireContext throws once the fragment is detached.
     */
    suspend fun signInWithGoogle(nonce: String) {
        try {
            val option = GetSignInWithGoogleOption.Builder(nonce).build()
            val options = ArrayList<GetSignInWithGoogleOption>()
            options.add(option)
            val request = GetCredentialRequest(options.toList())
            requireContext()
            val credentialClient = CredentialManager.create(requireContext())
            val response = credentialClient.getCredential(requireContext(), request)
            // Only a Google ID token credential is handled. Any other credential type falls
            // through with no message and no error event.
            if (response.credential.type ==
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                try {
                    val credential = GoogleIdTokenCredential.createFrom(response.credential.data)
                    val displayName = credential.displayName
                    val id = credential.id
                    // Both a non-empty id and a non-empty display name are required. For example,
                    // an account with no display name is reported as incorrect credentials.
                    if (id.isNotEmpty() && !displayName.isNullOrEmpty()) {
                        // The Google path puts the id in the second field and leaves the first
                        // empty; the Facebook path in SocialLoginCallback does the reverse.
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
            // After the error is signalled, the system add-account screen opens, limited by the
            // account_types extra to Google accounts.
            val intent = Intent("android.settings.ADD_ACCOUNT_SETTINGS")
            intent.putExtra("account_types", arrayOf("com.google"))
            startActivity(intent)
        } catch (e: GetCredentialException) {
            // NoCredentialException is a subclass of GetCredentialException, so it must be caught
            // first to get its own handling.
            showMessageOnMain(getString(2131820757))
            errorSubject2.emit(Unit)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentLoginBinding.inflate(inflater, container, false)

    private val fragmentBinding: FragmentLoginBinding
        get() = binding

    /**
     * Hides the whole social card container when none of the WhatsApp, Google or Facebook cards is
     * visible. It must be called again whenever a card's visibility changes, as
     * RegisterOutputObserver kind 0 does.
     */
    fun updateLoginOptionsVisibility() {
        val b = fragmentBinding
        ViewUtils.setVisible(
            b.socialLoginLayout.cardContainerLayout,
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
            val value: Any? = when (type) {
                String::class -> args.getString("OBJECT")
                Int::class -> args.getInt("OBJECT", 0)
                Double::class -> args.getDouble("OBJECT", 0.0)
                Boolean::class -> args.getBoolean("OBJECT", false)
                else -> if (Parcelable::class.java.isAssignableFrom(AffiliateLinkModel::class.java)) {
                    // From API 33 the typed getParcelable overload is used. Older releases read an
                    // untyped Parcelable and cast it, which yields null for an object of another
                    // class.
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("OBJECT", AffiliateLinkModel::class.java)
                    } else {
                        args.getParcelable<Parcelable>("OBJECT") as? AffiliateLinkModel
                    }
                } else {
                    null
                }
            }
            val model = value as? AffiliateLinkModel
            // Nothing is emitted when the arguments lack the key or hold another type.
            if (model != null) {
                affiliateLinkSubject.emit(model)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listeners go first because they set the card visibility. bindViewModel then
        // subscribes everything. loadingSubject is emitted last, after RegisterInitConsumer kind 5
        // has been subscribed to it.
        setOnClickListeners()
        observeViewModel(viewModel)
        bindViewModel()
        loadingSubject.emit(Unit)
    }

    private fun setOnClickListeners() {
        val b = fragmentBinding
        b.socialLoginLayout.loginButton.setFragment(this)
        // The Facebook login result comes back through tokenHelper into a FacebookLoginListener
        // that holds this fragment.
        b.socialLoginLayout.loginButton.registerCallback(tokenHelper, FacebookLoginListener(this))
        // The Google card is shown only when hasPlayServices is true, and the container visibility
        // is recomputed right after.
        ViewUtils.setVisible(b.socialLoginLayout.googleCardView, hasPlayServices, false)
        updateLoginOptionsVisibility()
        // The Facebook card forwards its click to the SDK login button, which runs the Facebook
        // login flow.
        b.socialLoginLayout.facebookCardView.setOnClickListener {
            b.socialLoginLayout.loginButton.performClick()
        }
    }

    /**
     * All streams are connected through subscribeTo. The integer given to each consumer or
     * observer selects which input or output it handles, so the same class appears here with
     * several kinds.
     */
    private fun bindViewModel() {
        val b = fragmentBinding
        val vm = viewModel

        // Input: each field feeds the view model's consumer kind for it. The view model keeps
        // the mobile number in email, the name in phoneNumber, the confirmation in name, the OTP
        // code in birthMonth and the referral code in fullName.
        subscribeTo(affiliateLinkSubject, AffiliateObserver(vm, 0))
        subscribeTo(loadingSubject, RegisterInitConsumer(vm, 5))
        subscribeTo(b.mobileEditText.editTextChanges, AffiliateObserver(vm, 8))
        subscribeTo(b.emailEditText.editTextChanges, RegisterInitConsumer(vm, 0))
        subscribeTo(b.referralEditText.editTextChanges, AffiliateObserver(vm, 1))
        subscribeTo(b.currencyEditText.editTextChanges, RegisterActionConsumer(vm, 5))
        subscribeTo(b.fullNameEditText.editTextChanges, RegisterActionConsumer(vm, 6))

        val textView = b.termAndConditionTextView
        // Spans are matched by this exact colour value. Text in the string resource becomes a link
        // only if it is styled with this same colour.
        val contentColor = ContextCompat.getColor(requireContext(), R.color.content_color_cfcfcf_c4c4c4)
        // A local event subject fired by tapping a terms link. It feeds RegisterActionConsumer
        // kind 1 below.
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
            spans.forEach { span ->
                if (span.foregroundColor == contentColor) {
                    val start = spannableString.getSpanStart(span)
                    val end = spannableString.getSpanEnd(span)
                    // Each span in the matching colour gets a LinkSpan over the same range. For
                    // example, a text with two such spans ends up with two links, both routed to
                    // goRegisterObservable.
                    spannableString.setSpan(
                        LinkSpan(0, CallbackDispatcher(goRegisterObservable, 23), textView),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    if (position + 1 < spans.size) {
                        position++
                    }
                }
            }
            // The rebuilt spannable must be assigned back, because setSpan changed only the copy
            // made from the old text.
            text = spannableString
        }

        subscribeTo(goRegisterObservable, RegisterActionConsumer(vm, 1))

        subscribeTo(b.joinButton.throttleClicks(500L), RegisterInitConsumer(vm, 1))
        subscribeTo(b.socialLoginLayout.googleCardView.throttleClicks(500L), AffiliateObserver(vm, 2))
        subscribeTo(b.socialLoginLayout.whatsappCardView.throttleClicks(500L), AffiliateObserver(vm, 6))
        // Social results from Google and from the Facebook path in SocialLoginCallback both reach
        // RegisterActionConsumer kind 4. Their failures, sent on errorSubject2, reach
        // RegisterInitConsumer kind 4.
        subscribeTo(socialRegisterSubject, RegisterActionConsumer(vm, 4))
        subscribeTo(errorSubject2, RegisterInitConsumer(vm, 4))
        subscribeTo(b.mobileEditText.extraButtonThrottle, AffiliateObserver(vm, 7))
        subscribeTo(b.passwordEditText.editTextChanges, RegisterActionConsumer(vm, 0))

        // UI Logic
        val fb = fragmentBinding
        // Outputs come back through observers that get the binding and, where they need a context
        // or strings, this fragment.
        subscribeTo(vm.currency, CurrencyObserver(fb, 0))
        subscribeTo(vm.verifyPrefix, DialogAction(fb, 19))
        // resendPrefix values are strings. An empty one shows the select-currency label on the
        // mobile field's button and keeps that button enabled.
        subscribeTo(vm.resendPrefix, RegisterInputObserver(fb, this, 2))
        subscribeTo(vm.nameValidation, RegisterFieldErrorObserver(fb, this, 0))
        subscribeTo(vm.mobileValidation, RegisterFieldErrorObserver(fb, this, 1))
        subscribeTo(vm.passwordValidation, RegisterOutputObserver(fb, this, 1))
        subscribeTo(vm.confirmPasswordValidation, RegisterOutputObserver(fb, this, 2))
        subscribeTo(vm.otpValidation, RegisterInputObserver(fb, this, 0))
        subscribeTo(vm.refCodeValidation, RegisterInputObserver(fb, this, 1))
        // canSubmit tells whether the CMS has a WhatsApp bot, so it shows the WhatsApp card.
        subscribeTo(vm.canSubmit, RegisterOutputObserver(fb, this, 0))

        // ViewModel logic
        subscribeTo(vm.webViewEvent, RegisterNavigationObserver(this, 0))
        // toastMessage carries the signed nonce that starts the Google sign-in.
        subscribeTo(vm.toastMessage, RegisterNavigationObserver(this, 1))
        // Strings on messageEvent are opened as URLs in an outside viewer by
        // SocialLoginCallback.accept.
        subscribeTo(vm.messageEvent, SocialLoginCallback(this))
        subscribeTo(vm.registerSuccessEvent, IndexedObserver(this, 19))
    }
}

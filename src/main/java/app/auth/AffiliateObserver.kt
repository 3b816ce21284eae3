/*
 * Handles registration screen values by a kind fixed at construction, writing into
 * RegisterViewModel fields, validation results and event streams. Kinds 3 to 5 turn a Boolean into
 * a validation message through DialogHelper. Kinds 6 and 7 look up contact links in the cached CMS
 * data. Kinds 0 and 1 fill form fields, and any kind not listed updates the email.
 */
package app.auth

import io.reactivex.rxjava3.functions.Consumer
import app.screens.LoadingState
import app.util.DialogHelper
import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.authenticate.model.AffiliateLinkModel
import java.util.UUID

class AffiliateObserver(val owner: RegisterViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(param: Any) {
        when (kind) {
            // Auto-fill the referral code and the affiliate group
            0 -> {
                (param as AffiliateLinkModel).apply {
                    // A null field in the link model is skipped, so that subject emits nothing.
                    refCode?.let { owner.fullName.onNext(it) }
                    affiliateGroupId?.let { owner.referralCode.onNext(it) }
                }
            }

            // Update full name field
            1 -> {
                owner.fullName.onNext(param as String)
            }

            // Sign a fresh UUID and show loading
            2 -> {
                // A new random UUID is encoded on each call, so repeated calls emit different
                // values.
                owner.toastMessage.onNext(owner.signatureManager.encode(UUID.randomUUID().toString()))
                owner.viewState.value = LoadingState.DISPLAY_LOADING
            }

            // Mobile validation result
            3 -> {
                DialogHelper.updateValidation(
                    R.string.invalid_mobile_message,
                    param as Boolean,
                    viewModel = owner.mobileValidation
                )
            }

            // Password validation result; a non-empty password in a bad format is invalid too
            4 -> {
                val isValid = param as Boolean
                val password = owner.password.value
                // Example: the Boolean is true but TextFormatUtil rejects the stored password.
                // Then isBadFormat is true, the alternate message is chosen and the field is
                // marked invalid. A false Boolean keeps the plain invalid-password message.
                val isBadFormat = isValid && password != null && !TextFormatUtil.isValidPassword(password)
                val message = when {
                    isBadFormat -> 2131821026
                    else -> R.string.invalid_password_message
                }
                DialogHelper.updateValidation(message, isValid && !isBadFormat, viewModel = owner.passwordValidation)
            }

            // Mobile validation (duplicate)
            5 -> {
                DialogHelper.updateValidation(
                    R.string.invalid_mobile_message,
                    param as Boolean,
                    viewModel = owner.mobileValidation
                )
            }

            // Open WhatsApp bot link
            6 -> {
                val cmsCover = owner.sessionManager.getCmsData()
                cmsCover?.contactUs?.firstOrNull { it?.key == "whatsapp_bot" }?.value?.let {
                    owner.messageEvent.onNext(it)
                }
            }

            // Send OTP via WhatsApp, otherwise request it directly
            7 -> {
                val cmsCover = owner.sessionManager.getCmsData()
                val forgotUrl = cmsCover?.contactUs?.firstOrNull { it?.key == "whatsapp_otp" }?.value

                // An empty or missing whatsapp_otp link falls back to requesting the OTP, but only
                // when the mobile number passes isMobileValid; otherwise nothing happens.
                if (!forgotUrl.isNullOrEmpty()) {
                    owner.messageEvent.onNext(forgotUrl)
                } else if (owner.isMobileValid()) {
                    owner.sendOtp()
                }
            }

            // Email input change
            else -> {
                owner.email.value = param as String
            }
        }
    }
}

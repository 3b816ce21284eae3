/*
 * Routes sign-in screen input by a kind fixed at construction. Kind 0 loads the saved currency and
 * whether a WhatsApp bot link exists, 1 stores the password, 2 emits the bot link, and any other
 * value continues a social registration. Every branch writes AuthViewModel state or events and
 * returns nothing.
 */
package app.auth

import app.callback2.ActionDispatcher2
import io.reactivex.rxjava3.functions.Consumer
import app.screens.LoadingState
import com.evneren.kinglotto4d.module.authenticate.model.SocialRegisterModel
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class ActionObserver(val owner: AuthViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(param: Any) {
        when (kind) {
            // Observe initial data
            0 -> {
                owner.sessionManager.getCurrency()?.let { owner.currency.value = it }
                val cmsCover = owner.sessionManager.getCmsData()
                val whatsappUrl = cmsCover?.contactUs?.find { it?.key == "whatsapp_bot" }?.value
                // False when the whatsapp_bot entry is missing or its value is null or empty.
                owner.whatsappEnabled.value = !whatsappUrl.isNullOrEmpty()
            }

            // Observe password input change
            1 -> {
                owner.passwordInput.value = param as String
            }

            // Open WhatsApp bot link
            2 -> {
                val whatsappKey = "whatsapp_bot"
                owner.sessionManager.getCmsData()?.contactUs?.find { it?.key == whatsappKey }?.value?.let {
                    owner.whatsappForgotLink.onNext(it)
                }
            }

            // Social register continue
            else -> {
                var model = param as SocialRegisterModel
                owner.viewState.value = LoadingState.SUCCESS
                // With a stored FCM token, registration starts at once. Otherwise loading shows
                // while the token is fetched, and its task goes to ActionDispatcher2 kind 6 with
                // this model.
                if (!owner.sessionManager.getFcmToken().isNullOrEmpty()) {
                    owner.registerSocial(model)
                } else {
                    owner.viewState.value = LoadingState.DISPLAY_LOADING
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener { ActionDispatcher2(6, owner, model).onComplete(it as Task<Any?>) }
                }
            }
        }
    }
}

/*
 * Handles notification and terms signals for MainViewModel by numeric id, and also acts as the
 * completion listener for the Firebase messaging token request. Any id outside 0, 1, 2, 3, 5 and 6
 * starts that request and registers a new instance with id 4 as its listener. onComplete then
 * stores the token and sends it through updateFcm, routing the replies to VersionCallback kind 1
 * and ResponseCallback kind 2. When the request fails, it emits the error text instead.
 */
package app.viewmodel2

import com.evneren.kinglotto4d.base.BaseWebViewModel
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.body.UpdateFcmParams
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.manager.ActionType
import app.screens.LoadingState
import app.network.ServiceFactory
import app.api.AuthApi

class NotificationObserver(val owner: MainViewModel, val id: Int) : Consumer<Any>, OnCompleteListener<String> {
    override fun accept(t: Any) {
        when (id) {
            0 -> {
                // Id 0 requires an ActionEvent, and any other argument throws ClassCastException.
                // Only DEFAULT actions are forwarded, and the rest are dropped.
                val event = t as ActionEvent
                when (event.type) {
                    ActionType.DEFAULT -> owner.actionEvent.emit(Unit)
                    else -> {}
                }
            }
            1 -> owner.pushEvent.emit(Unit)
            2 -> owner.webViewEvent.emit(
                BaseWebViewModel(2131821136, null, owner.sessionManager.getCmsData()?.termsUrl)
            )
            3 -> owner.termsEvent.emit(Unit)
            5 -> owner.notificationEvent.emit(Unit)
            6 -> {
                val sessionManager = owner.sessionManager
                // Toggles the push flag: it is read, negated and written back, then read again for
                // the emitted state. For example, a stored true becomes false.
                val receivePush = !sessionManager.isReceivePushNotification()
                sessionManager.preferences.put(receivePush, "IS_RECEIVE_PUSH_NOTIFICATION")
                owner.receivePushState.emit(owner.sessionManager.isReceivePushNotification())
            }
            // id 4 is only used as the completion listener for the FCM token request
            else -> FirebaseMessaging.getInstance().token.addOnCompleteListener(NotificationObserver(owner, 4))
        }
    }

    override fun onComplete(task: Task<String>) {
        val sessionManager = owner.sessionManager
        if (task.isSuccessful) {
            val result = task.result
            // The token is saved first and then read back with getFcmToken to fill the request
            // body, so the server gets the stored value.
            sessionManager.preferences.put(result, "FCM_TOKEN")
            val params = UpdateFcmParams(null)
            params.fcmToken = sessionManager.getFcmToken()
            owner.viewState.emit(LoadingState.DISPLAY_LOADING)
            owner.callApi(
                ServiceFactory.create(AuthApi::class.java, 60L).updateFcm(params),
                VersionCallback(owner, 1),
                ResponseCallback(owner, 2)
            )
            return
        }
        // On failure nothing is stored or sent. The text is the string "null" when the task has no
        // exception or the exception has no message.
        owner.errorMessage.emit(task.exception?.message.toString())
    }

}

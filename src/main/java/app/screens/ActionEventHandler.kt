/*
 * Routes items from an Rx stream to one activity, and the constructor's type code decides how each
 * item is read: 0 for action events, 1 for loading states, and any other code for dialog message
 * models. For code 0, only BO_STATUS_UPDATE is handled, and only while the activity is resumed. It
 * pushes the intent's FCMMessage onto the LocalBus subject, then shows a NotificationDialog built
 * from the subject's latest value. Codes 1 and others post runnables with runOnUiThread, so the
 * work reaches the main thread whichever thread emits.
 */
package app.screens

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evneren.kinglotto4d.base.DialogMessageModel
import com.evneren.kinglotto4d.common.data.FCMMessage
import com.evneren.kinglotto4d.manager.ActionEvent
import app.actions.NotificationDialog
import com.evneren.kinglotto4d.manager.ActionType
import app.task.ShowMessageAction
import io.reactivex.rxjava3.functions.Consumer
import app.ui.LocalBus
import app.ui.ViewUtils
import kotlin.reflect.KClass

/**
 * The type code is fixed for the object's life, and each branch of accept casts the item to the
 * type that code expects. A subscriber built with a code that does not match its stream's element
 * type throws ClassCastException on the first item.
 */
class ActionEventHandler(
    private val activity: BaseActivity,
    private val type: Int,
) : Consumer<Any?> {

    override fun accept(action: Any?) = when (type) {
        0 -> {
            val actionEvent = action as ActionEvent

            // Events that arrive while the activity is not resumed are dropped rather than queued,
            // so a status update received in the background shows no dialog.
            if (activity.isResumed) when (actionEvent.type) {
                ActionType.BO_STATUS_UPDATE -> {
                    val localBus = LocalBus.subject()
                    val intent = actionEvent.intent
                    if (intent != null) {
                        // Typed lookup of the "OBJECT" extra, resolved for FCMMessage
                        val messageClass: KClass<*> = FCMMessage::class
                        // The class is fixed to FCMMessage, so none of the String, Int, Double or
                        // Boolean checks match. The value comes from the Parcelable branch when
                        // FCMMessage is Parcelable, and is null otherwise.
                        val extra: Any? = when {
                            messageClass == String::class -> intent.getStringExtra("OBJECT")
                            messageClass == Int::class -> intent.getIntExtra("OBJECT", 0)
                            messageClass == Double::class -> intent.getDoubleExtra("OBJECT", 0.0)
                            messageClass == Boolean::class -> intent.getBooleanExtra("OBJECT", false)
                            Parcelable::class.java.isAssignableFrom(FCMMessage::class.java) ->
                                if (Build.VERSION.SDK_INT >= 33) {
                                    intent.getParcelableExtra("OBJECT", FCMMessage::class.java)
                                } else {
                                    intent.getParcelableExtra<Parcelable>("OBJECT") as? FCMMessage
                                }
                            else -> null
                        }
                        (extra as? FCMMessage)?.let { localBus.onNext(it) }
                    }

                    // The dialog reads the subject's current value, not the extra just parsed. An
                    // intent with no message shows the last message emitted earlier. With no value
                    // at all, type, title and body are null and the else colour is used.
                    val messageType = (localBus.value as FCMMessage?)?.type
                    // Colour resource chosen by notification type
                    val color = when (messageType) {
                        "deposit_approved" -> 2131034217
                        "deposit_rejected" -> 2131034187
                        "withdrawal_approved" -> 2131034217
                        "withdrawal_rejected" -> 2131034187
                        else -> 2131034233
                    }
                    val title = (localBus.value as FCMMessage?)?.title
                    val body = (localBus.value as FCMMessage?)?.body

                    // The content goes in through fragment arguments, so it is restored if the
                    // system recreates the dialog fragment.
                    val dialog = NotificationDialog()
                    val bundle = Bundle()
                    bundle.putString("STRING", title)
                    bundle.putString("STRING2", body)
                    bundle.putInt("INT", color)
                    dialog.arguments = bundle
                    ViewUtils.showFragment(dialog, activity.supportFragmentManager)
                }
                else -> Unit
            }
            Unit
        }
        1 -> {
            // A null state, or any state not listed, reaches else and does nothing.
            when (action as LoadingState?) {
                // Only an exception thrown while posting is caught here, which keeps it from
                // ending the subscription. Exceptions inside the runnable happen later, on the UI
                // thread.
                LoadingState.SHOW -> try {
                    activity.runOnUiThread(ActivityTask(activity, 14))
                } catch (e: Exception) {
                    e.message
                }
                LoadingState.LOADING_ACCOUNT -> try {
                    activity.runOnUiThread(dispatchBackUpOnMainThread(activity, 2))
                } catch (e: Exception) {
                    e.message
                }
                LoadingState.ERROR -> try {
                    activity.runOnUiThread(dispatchBackUpOnMainThread(activity, 0))
                } catch (e: Exception) {
                    e.message
                }
                LoadingState.HIDE -> try {
                    activity.runOnUiThread(doBackUpOnMainThread(activity, 1))
                } catch (e: Exception) {
                    e.message
                }
                LoadingState.CLOSE -> try {
                    activity.runOnUiThread(doBackUpOnMainThread(activity, 0))
                } catch (e: Exception) {
                    e.message
                }
                LoadingState.OPEN -> try {
                    activity.runOnUiThread(dispatchBackUpOnMainThread(activity, 1))
                } catch (e: Exception) {
                    e.message
                }
                else -> Unit
            }
            Unit
        }
        else -> activity.runOnUiThread(ShowMessageAction(11, activity, action as DialogMessageModel?))
    }

}

// FCMMessage keeps its fields private; these read them through its getters.
private val FCMMessage.type get() = getType()
private val FCMMessage.title get() = getTitle()
private val FCMMessage.body get() = getBody()

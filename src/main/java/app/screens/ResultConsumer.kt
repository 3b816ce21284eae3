/*
 * Rx consumer that moves view-model values onto the fragment's UI thread by actionType: 0 takes a
 * String for DispatchRunnable, while 1 and any other value take a string resource id that
 * MessageRunnable shows as a dialog (0) or as a message (1).
 */
package app.screens

import app.dispatch2.DispatchRunnable
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer(private val fragment: BaseBindingFragment2<*>, private val actionType: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when(this.actionType) {
            0 -> {
                (it as String?)!!.let { message ->
                    if (message.isEmpty()) return@let
                    // Nothing is posted while the activity is finishing; requireActivity throws if
                    // the fragment is no longer attached.
                    if (!fragment.requireActivity().isFinishing)
                        fragment.requireActivity().runOnUiThread(
                            DispatchRunnable(9, fragment, message)
                        )
                }
            }
            1 -> {
                (it as Int?).let { messageResId ->
                    if (!fragment.requireActivity().isFinishing)
                        fragment.requireActivity().runOnUiThread(
                            MessageRunnable(fragment, messageResId, 0)
                        )
                }
            }
            else -> {
                (it as Int?).let { messageResId ->
                    if (!fragment.requireActivity().isFinishing)
                        fragment.requireActivity().runOnUiThread(
                            MessageRunnable(fragment, messageResId, 1)
                        )
                }
            }
        }
    }
}

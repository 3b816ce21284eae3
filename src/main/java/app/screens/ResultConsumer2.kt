/*
 * Turns a value from a stream into a UI action on its host fragment, chosen by type, and runs that
 * action on the UI thread. Nothing is run while the activity is finishing. Type 0 treats the value
 * as a message and shows it in a dialog through MessageRunnable3, type 1 passes an optional Int to
 * ShowMessageAction, and any other type passes it to DispatchRunnable.
 */
package app.screens

import app.task.ShowMessageAction
import app.dispatch2.DispatchRunnable
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer2(
    private val host: BaseBindingFragment<*>,
    private val type: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (type) {
            0 -> {
                // A value that is not a String throws ClassCastException here. An empty message is
                // skipped.
                val errorMessage = value as String

                if (errorMessage.isNotEmpty() && !host.requireActivity().isFinishing) {
                    // runOnUiThread runs the runnable at once when called on the UI thread, and
                    // otherwise queues it.
                    host.requireActivity().runOnUiThread(
                        MessageRunnable3(
                            host,
                            errorMessage,
                            1
                        )
                    )
                }
            }

            1 -> {
                // A null value passes this cast and is handed on unchanged; a value of another
                // type throws.
                val resultCode = value as Int?

                if (!host.requireActivity().isFinishing) {
                    host.requireActivity().runOnUiThread(
                        ShowMessageAction(
                            16,
                            host,
                            resultCode
                        )
                    )
                }
            }

            else -> {
                val errorCode = value as Int?

                if (!host.requireActivity().isFinishing) {
                    host.requireActivity().runOnUiThread(
                        DispatchRunnable(
                            8,
                            host,
                            errorCode
                        )
                    )
                }
            }
        }
    }
}

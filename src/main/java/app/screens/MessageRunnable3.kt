/*
 * Shows a message on its host fragment when run. Type 0 shows a short toast, and any other type
 * shows a dialog with the message and the OK string. Both branches need the host to be attached,
 * because requireActivity and getString throw otherwise.
 */
package app.screens

import android.widget.Toast
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.CommonDialogModel

class MessageRunnable3(
    private val host: BaseBindingFragment<*>,
    private val message: String,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                Toast
                    .makeText(
                        host.requireActivity(),
                        message,
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }

            else -> {
                ViewUtils.showDialog(
                    host.childFragmentManager,
                    CommonDialogModel(
                        "",
                        message,
                        host.getString(R.string.ok),
                        "",
                        null,
                        true
                    ),
                    null
                )
            }
        }
    }
}

/*
 * Runnable that turns a string resource id into feedback on a BaseBindingFragment2: actionType 0
 * shows it in a common dialog along with R.string.action_error, and any other value passes the
 * resolved text to showMessageOnMain.
 */
package app.screens

import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.CommonDialogModel

class MessageRunnable(private val fragment: BaseBindingFragment2<*>, private val messageResId: Int?, private val actionType: Int) : Runnable {
    override fun run() {
        when (this.actionType) {
            // Both branches force-unwrap messageResId, so a null id throws here.
            0 -> ViewUtils.showDialog(
                manager = fragment.childFragmentManager,
                body = CommonDialogModel(
                    "",
                    fragment.getString(messageResId!!),
                    fragment.getString(R.string.action_error),
                    "",
                    null,
                    true,
                ),
                dialogCallback = null,
            )
            else -> fragment.showMessageOnMain(fragment.getString(messageResId!!))
        }
    }
}

package app.screens

import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.CommonDialogModel

/**
 * actionType 0 shows the message in a common dialog; any other value shows it as a plain message.
 * messageResId must be non-null or run throws.
 */
class MessageRunnable(private val fragment: BaseBindingFragment2, private val messageResId: Int?, private val actionType: Int) : Runnable {
    override fun run() {
        when (this.actionType) {
            0 -> ViewUtils.showCommonDialog(
                fragmentManager = fragment.childFragmentManager,
                model = CommonDialogModel(
                    "",
                    fragment.getString(messageResId!!),
                    fragment.getString(R.string.action_error),
                    "",
                    null,
                    true,
                ),
                callback = null,
            )
            else -> fragment.showMessageOnMain(fragment.getString(messageResId!!))
        }
    }
}

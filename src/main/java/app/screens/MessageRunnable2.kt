/*
 * When run, shows a message on the activity: a short toast for type 0, or for any other type a
 * common dialog that also carries the app-name string.
 */
package app.screens

import android.widget.Toast
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import app.ui.ViewUtils

class MessageRunnable2(
    private val activity: BaseActivity,
    private val message: String,
    private val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            // Both the toast and the fragment dialog touch the UI, so this runnable needs to run
            // on the main thread.
            0 -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            else -> ViewUtils.showDialog(
                activity.supportFragmentManager,
                CommonDialogModel("", message, activity.getString(R.string.the_app_name), "", null, true), null,
            )
        }
    }

}

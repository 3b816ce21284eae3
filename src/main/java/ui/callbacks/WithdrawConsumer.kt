/*
 * Updates a form panel in WithdrawActivity from Rx events. Kind 0 turns a ValidateModel into a
 * message through ValidateResultFactory and sets it as the spinner's validation label. Any other
 * kind passes the emitted Boolean and two drawables to appConfig.getDrawable and shows the result
 * as the panel icon.
 */
package ui.callbacks

import app.ui.ValidateResultFactory
import app.ui.binding.FormPanelBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

class WithdrawConsumer(val binding: FormPanelBinding, val activity: WithdrawActivity, val kind: Int) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val validateModel: ValidateModel = o as ValidateModel
                binding.spinner.setValidateLabel(ValidateResultFactory.message(activity, validateModel))
            }
            else -> {
                val bool: Boolean = o as Boolean
                binding.icon.setImageDrawable(activity.appConfig.getDrawable(R.drawable.group_100994, bool, R.drawable.group_100995))
            }
        }
    }
}

/*
 * Updates the settings screen's binding from stream values, with the action code fixed at
 * construction choosing the expected type: 0 takes a Boolean that shows or hides four layouts, and
 * any other code takes a Currency whose flag URI fills the flag image.
 */
package app.actions

import com.evneren.kinglotto4d.server.response.Currency
import app.ui.binding.FragmentSettingsBinding
import app.ui.ViewUtils
import io.reactivex.rxjava3.functions.Consumer

class CurrencyBindingConsumer(
    private val binding: FragmentSettingsBinding,
    private val action: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (action) {
            0 -> {
                (t as Boolean).let {
                    ViewUtils.setVisible(binding.accountLayout, it, false)
                    ViewUtils.setVisible(binding.changePasswordLayout, it, false)
                    ViewUtils.setVisible(binding.currencyLayout, it, false)
                    ViewUtils.setVisible(binding.logoutLayout, it, false)
                }
            }

            else -> {
                (t as Currency).let {
                    binding.currencyFlagImageView.setImageURI(it.flag)
                }
            }
        }
    }
}

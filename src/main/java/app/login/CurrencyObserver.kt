/*
 * Applies view-model values to the mobile field. Kind 0 sets the dial prefix and flag from a
 * Currency, and any other kind fills the field with a phone string.
 */
package app.login

import app.ui.binding.FragmentLoginBinding
import com.evneren.kinglotto4d.server.response.Currency
import io.reactivex.rxjava3.functions.Consumer

class CurrencyObserver(private val binding: FragmentLoginBinding, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val currency = value as Currency
                binding.mobileEditText.setMobilePrefix(currency.mobileCode, currency.flag)
            }
            else -> {
                val phone = value as String
                binding.mobileEditText.setEditTextText(phone)
                // The field is turned off right after it is filled, so the number set here stays
                // as given.
                binding.mobileEditText.setViewEnable(false)
            }
        }
    }
}

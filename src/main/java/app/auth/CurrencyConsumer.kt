/*
 * Consumer that, by actionType, either loads the session currency into the view model or turns a
 * Boolean into the currency validation state.
 */
package app.auth

import app.util.DialogHelper
import com.evneren.kinglotto4d.R
import io.reactivex.rxjava3.functions.Consumer

class CurrencyConsumer(val viewModel: CurrencyViewModel2, val actionType: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (actionType) {
            // Emits nothing when no currency is stored, so currency keeps any value it already
            // had.
            0 -> viewModel.sessionManager.getCurrency()?.let { viewModel.currency.onNext(it) }
            else -> {
                DialogHelper.updateValidation(R.string.currency_alert, value as Boolean, viewModel = viewModel.validation)
            }
        }
    }
}

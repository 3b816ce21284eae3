/*
 * Routes values into DepositViewModel3 by variant: an index picks a label from options, text goes
 * to amount, Unit fires submitEvent, and anything else is stored in bankResponse as a BankAdapter.
 */
package app.bank.viewmodel

import app.ui.adapter.BankAdapter
import io.reactivex.rxjava3.functions.Consumer

class BankSelectionConsumer(private val viewModel: DepositViewModel3, private val variant: Int) :
    Consumer<Any?> {
    override fun accept(any: Any?) {
        when (variant) {
            0 -> {
                // The index is looked up in options; an out-of-range index makes get throw, while
                // unloaded options skip the update.
                val it = any as Int
                viewModel.options.value?.get(it)?.let {
                    viewModel.label.onNext(it)
                }
            }
            1 -> {
                val it = any as String
                viewModel.amount.onNext(it.toString())
            }
            2 -> {
                val it = any as Unit
                this.viewModel.submitEvent.onNext(it)
            }
            else -> {
                val it = any as BankAdapter
                viewModel.bankResponse.onNext(it)
            }
        }
    }
}

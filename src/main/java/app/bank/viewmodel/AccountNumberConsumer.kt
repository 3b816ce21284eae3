/*
 * Routes values from Rx streams into AddBankViewModel, with the constructor's variant picking the
 * action: 0 turns a Boolean into account-number validation state, 1 pushes text into
 * accountNumber, and any other variant stores a bank option list in bankOptions.
 */
package app.bank.viewmodel

import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.BankOption
import app.util.DialogHelper
import io.reactivex.rxjava3.functions.Consumer

class AccountNumberConsumer(private val viewModel: AddBankViewModel, private val variant: Int) :
    Consumer<Any?> {
    override fun accept(any: Any?) {
        when (variant) {
            0 -> {
                val it = any as Boolean
                DialogHelper.updateValidation(R.string.account_number, it, null, viewModel.accountNumberValidation)
            }
            1 -> {
                val it = any as String
                viewModel.accountNumber.onNext(it.toString())
            }
            else -> {
                // Unchecked cast, so a list of any other element type only fails later, when an
                // element is read as a BankOption.
                val it =
                    any as java.util.ArrayList<BankOption>
                viewModel.bankOptions.onNext(it)
            }
        }
    }
}

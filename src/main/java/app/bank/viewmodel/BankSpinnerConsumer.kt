/*
 * Serves AddBankViewModel by variant: 0 sets account-name validation, 1 builds a BANK spinner from
 * branchNames and sends it on bankSpinner, and any other variant stores a list of names in
 * branchNames.
 */
package app.bank.viewmodel

import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.base.SpinnerModelListData
import app.util.DialogHelper
import io.reactivex.rxjava3.functions.Consumer
import types.DropDownType

class BankSpinnerConsumer(private val viewModel: AddBankViewModel, private val variant: Int) :
    Consumer<Any?> {
    override fun accept(any: Any?) {
        when (variant) {
            0 -> {
                val it = any as Boolean
                DialogHelper.updateValidation(R.string.account_name, it, null, viewModel.accountNameValidation)
            }
            1 -> {
                // The incoming value is ignored; when branchNames is unset the spinner is sent
                // with an empty list.
                val data = ArrayList<SpinnerModelListData>()
                for (name in viewModel.branchNames.value ?: arrayListOf()) {
                    data.add(SpinnerModelListData(labelText = name))
                }
                // Positions in this list are later resolved against bankOptions by
                // AddBankConsumer.
                viewModel.bankSpinner.onNext(
                    SpinnerModel(
                        titleId = R.string.bank_name,
                        dropDownType = DropDownType.BANK,
                        spinnerList = data
                    ),
                )
            }
            else -> {
                // Unchecked cast; elements are only checked as Strings when read.
                val it = any as java.util.ArrayList<String>
                viewModel.branchNames.onNext(it)
            }
        }
    }
}

/*
 * Builds the add-bank sheet on a reused bet-panel layout. Its field and tap streams go into the
 * AddBankViewModel consumers, and the view model's bank name and validation results are drawn back
 * onto the fields. The view model is primed first: its subscriptions join this sheet's dispose
 * bag, and the bank options from the arguments are loaded before any input is observed.
 */
package app.deposit.receipt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bank.viewmodel.AccountNumberConsumer
import app.bank.viewmodel.AddBankConsumer
import app.bank.viewmodel.AddBankViewModel
import app.bank.viewmodel.BankSpinnerConsumer
import app.callback2.ActionDispatcher
import app.lottery.ui.EventDispatcher
import app.screens.BaseBottomSheetFragment
import app.ui.ValidateResultFactory
import app.ui.throttleClicks
import app.ui.binding.BetPanelBinding
import app.viewmodel.ClickHandler
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.server.response.WithdrawalMasterDataCover
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The add-bank sheet over the withdraw screen (ClickHandler 24 opens it with the withdrawal master
 * data under "OBJECT"): the bank from a picker, the account number and holder name; the
 * AddBankViewModel handlers do the work, and a bank added closes the sheet.
 */
class MultiplierFragment : BaseBottomSheetFragment<BetPanelBinding>() {

    /**
     * Resolved by Koin and scoped to this sheet.
     */
    private val viewModel: AddBankViewModel by viewModel()

    override fun inflate2(inflater: LayoutInflater, container: ViewGroup?): BetPanelBinding =
        BetPanelBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken once into a local so the lambdas below capture it.
        val binding = binding!!
        // The reused fields map as inputField to bank name, spinnerEditText to account number and
        // thirdInput to holder name.
        binding.inputField.setHint(getString(R.string.bank_name))
        binding.spinnerEditText.setHint(getString(R.string.account_number))
        binding.thirdInput.setHint(getString(R.string.account_name))
        observeViewModel(viewModel)
        viewModel.content.onNext(getDisposeBag())

        // Without an "OBJECT" argument, neither option list is loaded.
        @Suppress("DEPRECATION")
        arguments?.getParcelable<WithdrawalMasterDataCover>("OBJECT")?.let { data ->
            AccountNumberConsumer(viewModel, 2).accept(data.bankOptions)
            // Only the names go into this list, in the same order as bankOptions, so a position in
            // one matches the other.
            BankSpinnerConsumer(viewModel, 2).accept(ArrayList(data.bankOptions.map { it.name.orEmpty() }))
        }

        // Inputs
        observeStream(binding.inputField.clickObservable(), BankSpinnerConsumer(viewModel, 1))
        observeStream(viewModel.eventSubscribeManager.events, AddBankConsumer(viewModel, 3))
        observeStream(binding.spinnerEditText.textChanges(), AccountNumberConsumer(viewModel, 1))
        observeStream(binding.thirdInput.textChanges(), AddBankConsumer(viewModel, 1))
        observeStream(binding.submitButton.throttleClicks(500L), AddBankConsumer(viewModel, 2))

        // Outputs
        observeStream(viewModel.bankSpinner) {
            // Each bankSpinner emission opens the picker with that list under "OBJECT".
            startActivity(Intent(requireContext(), SpinnerPickerActivity::class.java).putExtra("OBJECT", it))
        }
        observeStream(viewModel.bankName, EventDispatcher(binding, 25))
        // Each validation result is turned into text and set as the field's validation label.
        observeStream(viewModel.bankNameValidation) { binding.inputField.setValidateLabel(ValidateResultFactory.message(requireContext(), it)) }
        observeStream(viewModel.accountNumberValidation, ActionDispatcher(17, binding, this))
        observeStream(viewModel.accountNameValidation) { binding.thirdInput.setValidateLabel(ValidateResultFactory.message(requireContext(), it)) }
        observeStream(viewModel.refreshEvent, ClickHandler(this, 28))
    }
}

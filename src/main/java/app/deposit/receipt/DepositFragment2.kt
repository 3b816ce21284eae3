/*
 * Hosts a deposit form whose spinner, list clicks and submit button feed DepositViewModelImpl, and
 * whose list shows options the view model produces. Arguments read in onCreate fill coverData and
 * intData. onViewCreated passes these to the view model together with the view's click streams,
 * then subscribes the view to outputs such as the selected position, option list, errors and
 * redirect link. The adapter is created with the fragment, so adapter.value is already set when
 * observeViewModel reads it.
 */
package app.deposit.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bank.viewmodel.DepositActionHandler
import app.bank.viewmodel.DepositEventHandler
import app.bank.viewmodel.DepositTriggerHandler
import app.bank.viewmodel.DepositViewModelImpl
import app.callback2.ActionDispatcher
import main.ui.handlers.BindingObserver
import app.screens.BaseBindingFragment2
import app.ui.adapter.StringListAdapter
import app.ui.binding.SpinnerFormBinding
import app.ui.emptySubject
import app.screens.BaseViewModel
import app.ui.ValidateResultFactory
import android.content.Intent
import android.net.Uri
import app.ui.throttleClicks
import app.ui.subjectOf
import com.evneren.kinglotto4d.server.response.DepositMasterDataCover
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.subjects.MutableState

class DepositFragment2 : BaseBindingFragment2<SpinnerFormBinding>() {
    val viewModel: DepositViewModelImpl by viewModel()

    val coverData: MutableState<DepositMasterDataCover> = emptySubject()
    val intData: MutableState<Int> = emptySubject()
    val adapter: MutableState<StringListAdapter> = subjectOf(StringListAdapter())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SpinnerFormBinding {
        return SpinnerFormBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            @Suppress("DEPRECATION")
            getParcelable<DepositMasterDataCover>("OBJECT")?.let {
                coverData.onNext(it)
            }
            // getInt returns 0 for a missing key, so the containsKey check keeps an absent INT
            // from being sent as 0.
            if (containsKey("INT")) intData.onNext(getInt("INT"))
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as SpinnerFormBinding).list.adapter = adapter.value
        // The cast selects the observeViewModel overload that takes a BaseViewModel. The next call
        // resolves to the private DepositViewModelImpl overload below.
        observeViewModel(viewModel as BaseViewModel)
        observeViewModel(viewModel)
        // This is emitted last, after observeViewModel has subscribed the trigger handler to
        // loadingSubject.
        loadingSubject.onNext(Unit)
    }

    private fun observeViewModel(viewModel: DepositViewModelImpl) {
        val spinnerBinding = binding!! as SpinnerFormBinding

        // --- Inputs ---
        viewModel.disposeBagInput.onNext(disposeBag)
        viewModel.subscribeInput(coverData, DepositActionHandler(viewModel, 0))
        viewModel.subscribeInput(intData, DepositEventHandler(viewModel, 0))
        viewModel.subscribeInput(loadingSubject, DepositTriggerHandler(viewModel, 0))
        viewModel.subscribeInput(spinnerBinding.spinner.clickObservable(), DepositActionHandler(viewModel, 1))
        // Adapter item clicks go in as events. The !! relies on the adapter value set at
        // construction.
        viewModel.subscribeInput(adapter.value!!.clickSubject, DepositEventHandler(viewModel, 1))
        viewModel.subscribeInput(
            spinnerBinding.submitButton.throttleClicks(500L),
            DepositTriggerHandler(viewModel, 1)
        )

        // --- Outputs ---
        subscribeTo(viewModel.selectedPosition, ResultListener(this, 0))
        subscribeTo(viewModel.toastMessage, BindingObserver(this, 19))
        subscribeTo(viewModel.formUpdate, ActionDispatcher(21, spinnerBinding, this))
        // The error value is turned into text using the fragment's context and set on the spinner.
        subscribeTo(viewModel.formError) { spinnerBinding.spinner.setValidateError(ValidateResultFactory.message(requireContext(), it)) }
        // ActionListener type 0 and ResultListener type 0 both update the adapter: one replaces
        // the items, the other the selected position.
        subscribeTo(viewModel.optionList, ActionListener(this, 0))
        // The gateway's payment page opens in the browser.
        subscribeTo(viewModel.redirectLink) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}

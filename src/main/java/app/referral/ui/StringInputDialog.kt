/*
 * Bottom sheet in which a custom name is entered for a referral user, driven by
 * `ReferralCustomNameViewModel`. The "STRING" argument is pushed into `nameSubject` in `onCreate`,
 * and the view model receives that subject as its user id input, along with the input's text
 * changes and the cancel and confirm clicks. The view model's `valid` output turns the confirm
 * button on or off. Its `validateResult` is handed to a `DispatchCallback`, and its `dismissEvent`
 * closes the sheet.
 */
package app.referral.ui

import affiliate.ReferralCustomNameViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.createSubject
import app.ui.throttleClicks
import app.screens.BaseBottomSheetFragment
import app.ui.binding.ButtonSpinnerBinding
import app.callback2.DispatchCallback
import com.evneren.kinglotto4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StringInputDialog : BaseBottomSheetFragment<ButtonSpinnerBinding>() {
    private val viewModel: ReferralCustomNameViewModel by viewModel()
    /**
     * Despite its name, the subject carries the argument string, which the view model reads
     * through `getUserId`.
     */
    private val nameSubject = createSubject<String>()

    override fun inflate2(inflater: LayoutInflater, root: ViewGroup?): ButtonSpinnerBinding {
        return ButtonSpinnerBinding.inflate(inflater, root, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in `onCreate`, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        arguments?.let { bundle ->
            bundle.getString("STRING")?.let { nameSubject.onNext(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        with(binding!!) {
            // The view model's input subscriptions end with this sheet.
            viewModel.content.onNext(getDisposeBag())
            viewModel.setupInput(object : ReferralCustomNameViewModel.Input {
                override fun onResume() = lifecycleEvent()
                override fun getUserId() = nameSubject
                override fun onTextChanged() = input.textChanges()
                override fun onCancelButtonClick() = cancelButton.throttleClicks(500L)
                override fun onConfirmButtonClick() = confirmButton.throttleClicks(500L)
            })
        }
        with(binding!!) {
            // Both the enabled and the clickable flags follow `valid`, so an invalid name leaves
            // confirm inert.
            subscribeObservable(viewModel.valid) { valid ->
                confirmButton.isEnabled = valid
                confirmButton.isClickable = valid
            }
            // The name's check, and the server's refusal of it, show under the input.
            subscribeObservable(viewModel.validateResult, DispatchCallback(6, this, this@StringInputDialog))
        }

        // The sheet closes only when the view model emits on `dismissEvent`.
        subscribeObservable(viewModel.dismissEvent) { dismissAllowingStateLoss() }
    }
}

// The sheet's views under the names it uses: the name input, then cancel and confirm.
private val ButtonSpinnerBinding.input get() = inputEditText
/**
 * `firstButton` is used as cancel and `secondButton` as confirm.
 */
private val ButtonSpinnerBinding.cancelButton get() = firstButton
private val ButtonSpinnerBinding.confirmButton get() = secondButton

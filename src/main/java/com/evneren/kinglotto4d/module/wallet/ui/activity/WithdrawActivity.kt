/*
 * Builds the withdrawal form screen. The activity's update, error and retry relays, an open type
 * taken from the launching intent, spinner text, throttled clicks and the view model's own event
 * stream are routed into the view model. Its validation, master data, account number and submit
 * state are then bound to the layout, and its dismiss, submit and refresh events to the activity.
 * Inputs are subscribed before outputs, and updateRelay is emitted only once all of them are
 * attached.
 */
package com.evneren.kinglotto4d.module.wallet.ui.activity

import android.os.Bundle
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.WithdrawalMasterDataCover
import app.bank.viewmodel.BankUpdateConsumer
import app.bank.viewmodel.WithdrawalEventConsumer
import app.bank.viewmodel.WithdrawalStateConsumer
import app.bank.viewmodel.WithdrawBankViewModel
import app.screens.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding.FormPanelBinding
import app.lottery.ui.EventDispatcher
import app.viewmodel.ClickHandler
import app.ui.LiveDataFactory
import main.ui.handlers.BindingObserver
import ui.callbacks.WithdrawConsumer
import com.evneren.kinglotto4d.common.model.OpenType
import app.callback2.DispatchCallback

class WithdrawActivity : BaseActivity() {

    private val viewModel by viewModel<WithdrawBankViewModel>()
    private val openTypeInput = LiveDataFactory.createSubject<OpenType>()
    val masterDataInput = LiveDataFactory.createSubject<WithdrawalMasterDataCover>()
    /**
     * Event subject that sits between removeBankLayout clicks and the view model: the click
     * subscription feeds it and a later subscription forwards it to WithdrawalEventConsumer.
     */
    private val dismissNumberInputSpinner = LiveDataFactory.createEventSubject<Unit>()

    private lateinit var binding: FormPanelBinding

    override fun hasBackNavigation(): Boolean = true

    fun activityContext() = packageContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // OpenType.valueOf matches the constant name exactly, case included. A string with no
        // matching constant throws IllegalArgumentException, which is caught and printed, so
        // openTypeInput gets no value and setup continues.
        this.intent?.getStringExtra("OPEN_TYPE")?.let {
            try {
                openTypeInput.onNext(OpenType.valueOf(it))
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
        }

        binding = FormPanelBinding.inflate(layoutInflater).also {
            initView(it)
        }

        bindViewModel(viewModel)

        viewModel.apply {
            // Subscribing to updateRelay here, before the final emission at the end of onCreate,
            // is what lets BankUpdateConsumer receive that first signal.
            subscribeTo(this@WithdrawActivity.updateRelay, BankUpdateConsumer(this, 0))
            subscribeTo(this@WithdrawActivity.errorRelay, WithdrawalStateConsumer(this, 2))
            subscribeTo(this@WithdrawActivity.retryRelay, BankUpdateConsumer(this, 2))
            subscribeTo(openTypeInput, WithdrawalEventConsumer(this, 2))
            subscribeTo(binding.spinner.textChanges(), WithdrawalStateConsumer(this, 3))
            subscribeTo(
                LiveDataFactory.throttleClicks(binding.addBankLinearLayout, 500L),
                WithdrawalStateConsumer(this, 4)
            )
            subscribeTo(
                LiveDataFactory.throttleClicks(binding.submitButton, 500L),
                WithdrawalEventConsumer(this, 3)
            )
            // Clicks on removeBankLayout are not handed straight to the view model. Each one
            // becomes a Unit on dismissNumberInputSpinner, which the next subscription passes to
            // WithdrawalEventConsumer with index 0.
            subscribeTo(
                LiveDataFactory.throttleClicks(binding.removeBankLayout, 500L)
            ) { dismissNumberInputSpinner.onNext(Unit) }
            subscribeTo(dismissNumberInputSpinner, WithdrawalEventConsumer(this, 0))
            subscribeTo(
                LiveDataFactory.throttleClicks(binding.refreshImageView, 500L),
                WithdrawalStateConsumer(this, 0)
            )
            subscribeTo(
                LiveDataFactory.throttleClicks(binding.icon, 500L),
                WithdrawalStateConsumer(this, 1)
            )
            subscribeTo(eventSubscribeManager.events, WithdrawalEventConsumer(this, 1))
        }

        // validation and submitEnabled go to WithdrawConsumer, built with both the binding and
        // this activity, while masterData and accountNumber drive DispatchCallback and
        // EventDispatcher.
        viewModel.apply {
            subscribeUntilDestroy(
                validation,
                WithdrawConsumer(binding, this@WithdrawActivity, 0)
            )
            subscribeUntilDestroy(
                masterData,
                DispatchCallback(16, this@WithdrawActivity, binding)
            )

            subscribeUntilDestroy(
                accountNumber,
                EventDispatcher(binding, 22)
            )

            subscribeUntilDestroy(
                submitEnabled,
                WithdrawConsumer(binding, this@WithdrawActivity, 1)
            )
        }
        // These three event streams go to observers built with the activity rather than the
        // binding.
        viewModel.apply {
            subscribeUntilDestroy(
                dismissEvent,
                BindingObserver(this@WithdrawActivity, 10)
            )

            subscribeUntilDestroy(
                submitEvent,
                ClickHandler(this@WithdrawActivity, 24)
            )

            subscribeUntilDestroy(
                refreshEvent,
                EventDispatcher(this@WithdrawActivity, 21)
            )
        }
        // Emitted last, after every subscription above, so the update path starts with all inputs
        // and observers attached.
        updateRelay.onNext(Unit)
    }

    override fun getToolbarTitle(): String = getString(R.string.withdraw)

}

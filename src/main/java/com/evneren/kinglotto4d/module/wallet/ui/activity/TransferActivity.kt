/*
 * Sets up a transfer form screen. An optional text extra from the launching intent, the mobile and
 * amount text fields and a throttled transfer button all feed the view model. The view model's
 * amount, currency, mobile, submit and result streams are bound back to the layout and the
 * activity until destroy. Every subscription is attached before updateRelay fires at the end of
 * onCreate.
 */
package com.evneren.kinglotto4d.module.wallet.ui.activity

import android.os.Bundle
import app.deposit.receipt.ResultListener
import com.evneren.kinglotto4d.R
import app.bank.viewmodel.TransferClickHandler
import app.bank.viewmodel.TransferInputHandler
import app.screens.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding.DualInputFormBinding
import app.callback2.ActionDispatcher
import app.callback2.ActionDispatcher2
import app.viewmodel.ClickHandler
import app.ui.LiveDataFactory
import app.utils.AmountInputWatcher
import main.ui.handlers.BindingObserver
import app.bank.viewmodel.ApiClient

class TransferActivity : BaseActivity() {

    private val viewModel by viewModel<ApiClient>()
    private lateinit var binding: DualInputFormBinding
    private val stringInput = LiveDataFactory.createSubject<String>()

    override fun hasBackNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing intent or missing extra leaves stringInput empty. The value is pushed before
        // the view model subscribes to it below, so whether the handler sees it depends on the
        // subject keeping its latest value.
        this.intent?.getStringExtra("STRING")?.let {
            stringInput.onNext(it)
        }

        // binding must be assigned here, before the blocks below read its views, because reading
        // the lateinit field earlier throws.
        binding = DualInputFormBinding.inflate(layoutInflater).also {
            initView(it)
        }
        bindViewModel(viewModel)

        viewModel.apply {
            // Input holder for the view model; only constructed here
            AmountInputWatcher(this@TransferActivity, binding)
            disposeBagInput.onNext(this@TransferActivity.disposeBag)
            subscribeTo(stringInput, TransferClickHandler(this, 0))
            // A null currency leaves selectedCurrency unseeded, so the currency observer further
            // down gets nothing from this step.
            currencyProvider.getCurrency()?.let {
                selectedCurrency.onNext(it)
            }

            subscribeTo(binding.mobileEditText.textChanges(), TransferInputHandler(this, 0))
            subscribeTo(binding.amountEditText.textChanges(), ResultListener(this, 7))
            subscribeTo(
                LiveDataFactory.throttleClicks(binding.transferButton, 500L),
                TransferClickHandler(this, 1)
            )
        }

        viewModel.apply {
            subscribeUntilDestroy(
                amountDisplay,
                BindingObserver(binding, 9)
            )

            subscribeUntilDestroy(
                selectedCurrency,
                ClickHandler(binding, 22)
            )

            subscribeUntilDestroy(
                mobileDisplay,
                ActionDispatcher(15, binding, this@TransferActivity)
            )

            subscribeUntilDestroy(
                submitDisplay,
                ActionDispatcher2(14, binding, this@TransferActivity)
            )
        }
        viewModel.apply {
            subscribeUntilDestroy(
                transferResult,
                ClickHandler(this@TransferActivity, 23)
            )
        }
        // Fired last so that every subscription above is already attached when the signal arrives.
        updateRelay.onNext(Unit)

    }

    override fun getToolbarTitle(): String = getString(R.string.transfer)

}

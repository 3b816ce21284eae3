/*
 * Reset-password form that collects a number with a mobile prefix and validates it through
 * CurrencyViewModel2. The first update signal loads the initial currency, whose mobile code and
 * flag then prefix the input. Every text change goes to setInput, and button presses, passed
 * through throttleClicks(500L), call postValidation. Each validation result becomes a label
 * message through ValidateResultFactory.
 */
package com.evneren.kinglotto4d.module.authenticate.ui.activity

import android.os.Bundle
import app.screens.BaseActivity
import com.evneren.kinglotto4d.R
import app.ui.binding.SpinnerButtonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.CurrencyViewModel2
import app.ui.ValidateResultFactory
import app.ui.throttleClicks

class ResetPasswordActivity : BaseActivity() {

    companion object {
        const val INITIAL_FLAG = 0
    }

    private val viewModel: CurrencyViewModel2 by viewModel()
    lateinit var binding: SpinnerButtonBinding

    override fun hasBackNavigation() = true

    override fun getToolbarTitle() = getString(R.string.reset_password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SpinnerButtonBinding.inflate(layoutInflater)
        this.binding = binding
        initView(binding)
        bindViewModel(viewModel)

        viewModel.apply {
            subscribeOnMain(updateRelay) {
                getInitialCurrency()
            }

            subscribeOnMain(binding.spinner.editTextChanges) {
                setInput(it)
            }

            subscribeOnMain(binding.resetPasswordButton.throttleClicks(500L)) {
                postValidation()
            }

            // The spinner shows the currency's mobile code and flag in front of the number.
            subscribeUntilDestroy(currency) {
                binding.spinner.setMobilePrefix(it.mobileCode, it.flag)
            }

            subscribeUntilDestroy(validation) {
                binding.spinner.setValidateLabel(ValidateResultFactory.message(this@ResetPasswordActivity, it))
            }

            // Emitted inside apply only after every subscription is set, so getInitialCurrency
            // runs on this first signal.
            updateRelay.onNext(Unit)
        }
    }
}

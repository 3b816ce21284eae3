/*
 * Wires a password-change form: three text fields and an update button stream into a Koin-provided
 * view model, and the view model's three validation streams and retry event stream back into the
 * layout and this activity. The binding is inflated and passed to initView before bindViewModel
 * and before any subscription, since the streams below read from it. Inputs are attached with
 * subscribeOnMain and outputs with subscribeUntilDestroy.
 */
package com.evneren.kinglotto4d.module.account.ui.activity

import app.callback.ChangePasswordViewModel
import app.callback.PasswordChangeObserver
import app.callback.PasswordFieldObserver
import app.callback.PasswordStateObserver
import android.os.Bundle
import com.evneren.kinglotto4d.R
import app.ui.binding.ThreeSpinnerFormBinding
import app.deposit.receipt.ResultListener
import app.callback2.ActionDispatcher
import app.callback2.ActionDispatcher2
import app.callback2.DispatchCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens.BaseActivity
import app.ui.throttleClicks

class ChangePasswordActivity : BaseActivity() {

    private val viewModel: ChangePasswordViewModel by viewModel()
    private lateinit var binding: ThreeSpinnerFormBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun hasBackNavigation() = true
    override fun getToolbarTitle(): String {
        return getString(R.string.password)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThreeSpinnerFormBinding.inflate(layoutInflater)
        initView(binding)
        bindViewModel(viewModel)

        viewModel.run {
            // Hands the activity's disposeBag to the view model's content stream before any input
            // is subscribed.
            content.onNext(this@ChangePasswordActivity.disposeBag)
            subscribeOnMain(binding.secondSpinner.textChanges(), PasswordChangeObserver(this, 0))
            subscribeOnMain(binding.thirdSpinner.textChanges(), PasswordFieldObserver(this, 0))
            subscribeOnMain(binding.firstSpinner.textChanges(), PasswordStateObserver(this, 0))

            // Clicks are throttled with a 500 ms window; the observer is the same class used for
            // the second field, but built with 1 instead of 0.
            subscribeOnMain(binding.updateButton.throttleClicks(500L), PasswordChangeObserver(this, 1))
        }
        viewModel.run {
            // Each validation stream gets its own dispatcher object, and each dispatcher receives
            // both the binding and the activity.
            subscribeUntilDestroy(
                currentPasswordValidation,
                ActionDispatcher2(22, binding, this@ChangePasswordActivity)
            )
            subscribeUntilDestroy(
                newPasswordValidation,
                DispatchCallback(25, binding, this@ChangePasswordActivity)
            )
            subscribeUntilDestroy(
                confirmPasswordValidation,
                ActionDispatcher(25, binding, this@ChangePasswordActivity)
            )

            subscribeUntilDestroy(retryEvent, ResultListener(this@ChangePasswordActivity, 14))
        }
    }
}

/*
 * Builds the profile screen by wiring the activity's relays, view clicks and events into the view
 * model, and the view model's output streams back into the binding and screen handlers. onCreate
 * first inflates the binding, then hands the view model the activity's disposeBag before any
 * subscription. Input streams go to the view model with callback objects, and detail streams are
 * rendered through dispatchers. Navigation streams are routed to handlers. The final update
 * emission starts the first load, once every subscriber is attached.
 */
package com.evneren.kinglotto4d.module.account.ui.activity

import android.os.Bundle
import app.callback.ClickCallback
import app.callback.NavigateCallback
import app.callback.ProfileViewModel
import app.callback.ToggleCallback
import app.callback2.ActionDispatcher
import app.deposit.receipt.ActionListener
import app.deposit.receipt.ResultListener
import app.handler.ClickHandler
import app.handler.ValueHandler
import app.screens.BaseActivity
import app.ui.binding.ProfileBinding
import com.evneren.kinglotto4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.LiveDataFactory
import io.reactivex.rxjava3.core.Observable
import app.subjects.EventSubject
import app.subjects.MutableState
import app.callback2.ActionDispatcher2

class ProfileActivity : BaseActivity() {

    private lateinit var binding: ProfileBinding

    private val viewModel: ProfileViewModel by viewModel()

    private val messageState: MutableState<String> = LiveDataFactory.createState()

    /**
     * Values pushed here reach the view model through the subscription paired with ClickCallback
     * index 2.
     */
    private val actionTrigger: EventSubject<Unit> = LiveDataFactory.createEvent()

    // The signed-in user's package name, as shown on the profile (ActionDispatcher kind 26).
    val packageType: EventSubject<String> = LiveDataFactory.createEvent()

    companion object {
        const val ZERO = 0
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.profile)
    }

    override fun hasBackNavigation(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any subscription below, since those capture binding and a lateinit read
        // before assignment throws.
        binding = ProfileBinding.inflate(layoutInflater)
        initView(binding)

        bindViewModel(viewModel)

        viewModel.apply {
            // The view model gets the activity's disposeBag before any subscribe call is made.
            content.onNext(this@ProfileActivity.disposeBag)
            // The update, error, retry and navigation relays are merged, so an emission from any
            // of them reaches the same ClickCallback index 0.
            subscribe(
                Observable.merge(
                    this@ProfileActivity.updateRelay, this@ProfileActivity.errorRelay,
                    this@ProfileActivity.retryRelay, this@ProfileActivity.navigationRelay
                ), ClickCallback(this, 0)
            )

            // Each view's clicks pass through throttleClick with a 500 ms window; the integer
            // picks among callbacks of one class.
            subscribe(LiveDataFactory.throttleClick(binding.editProfileLayout, 500L), ToggleCallback(this, 0))
            subscribe(LiveDataFactory.throttleClick(binding.addBankLinearLayout, 500L), ClickCallback(this, 1))
            subscribe(LiveDataFactory.throttleClick(binding.topLayout, 500L), NavigateCallback(this, 0))
            subscribe(LiveDataFactory.throttleClick(binding.removeBankLayout, 500L), ToggleCallback(this, 1))
            subscribe(this@ProfileActivity.actionTrigger, ClickCallback(this, 2))
            subscribe(LiveDataFactory.throttleClick(binding.usernameLinearLayout, 500L), NavigateCallback(this, 1))
            subscribe(eventSubscribeManager.events, ToggleCallback(this, 2))
        }
        viewModel.apply {
            // The profile, bank and summary streams are rendered into the binding for as long as
            // the activity lives.
            subscribeUntilDestroy(profileDetail, ActionDispatcher(26, binding, this@ProfileActivity))
            subscribeUntilDestroy(bankDetail, ActionDispatcher2(23, binding, this@ProfileActivity))
            subscribeUntilDestroy(summaryDetail, ActionListener(binding, 10))
        }
        viewModel.apply {
            // Each show stream is paired with its own handler class and index.
            subscribeUntilDestroy(showEditProfile, ClickHandler(this@ProfileActivity, 0))
            subscribeUntilDestroy(showAddBank, ValueHandler(this@ProfileActivity, 0))
            subscribeUntilDestroy(showTopPage, ResultListener(this@ProfileActivity, 17))
            subscribeUntilDestroy(showRemoveBank, ClickHandler(this@ProfileActivity, 1))
            subscribeUntilDestroy(showUsername, ValueHandler(this@ProfileActivity, 1))
        }
        // Emitted last so the merged subscription already exists and receives this initial update.
        updateRelay.onNext(Unit)
    }
}

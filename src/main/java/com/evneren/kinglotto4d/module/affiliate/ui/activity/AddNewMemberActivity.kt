/*
 * Drives the add-member form. After inflating the spinner row binding, it subscribes consumers in
 * AddAffiliateMemberViewModel to the relays, the four spinner inputs, the save button and the view
 * model's own event stream. The view model's currency, selected group and validation streams are
 * subscribed back to callbacks holding the binding. Its group spinner and loadMoreEvent streams
 * act on the activity itself. updateRelay fires only after all of this is wired.
 */
package com.evneren.kinglotto4d.module.affiliate.ui.activity

import app.callback.DialogAction
import app.callback.IndexedObserver
import app.callback2.ActionDispatcher
import app.callback2.DispatchCallback
import app.callback2.ValidatedModelHandler
import affiliate.AddAffiliateMemberViewModel
import affiliate.AddMemberConsumer
import affiliate.AffiliateGroupSpinnerConsumer
import affiliate.GroupEventConsumer
import app.screens.BaseActivity
import app.ui.binding.SpinnerRowBinding
import android.os.Bundle
import com.evneren.kinglotto4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.LiveDataFactory

class AddNewMemberActivity : BaseActivity() {

    companion object {
        const val INITIAL_FLAG = 0
    }

    private lateinit var binding: SpinnerRowBinding
    private val viewModel: AddAffiliateMemberViewModel by viewModel()

    override fun hasBackNavigation(): Boolean {
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val inflater = layoutInflater
        val binding = SpinnerRowBinding.inflate(inflater)
        // Stored before initView runs, so the lateinit field is already set for anything called
        // after this line.
        this.binding = binding
        initView(binding)
        bindViewModel(viewModel)
        configureInputs(binding)
        configureOutputs(binding)
        bindViewModelOutputs()
        // Fired last so that its consumer from configureInputs is already subscribed.
        updateRelay.onNext(Unit)
    }

    private fun configureInputs(binding: SpinnerRowBinding) {
        viewModel.screenHelper.onNext(this)
        viewModel.subscribeOnMain(updateRelay, GroupEventConsumer(viewModel, 0))
        viewModel.subscribeOnMain(errorRelay, AddMemberConsumer(viewModel, 2))
        viewModel.subscribeOnMain(retryRelay, GroupEventConsumer(viewModel, 2))
        viewModel.subscribeOnMain(binding.fourthSpinner.textChanges(), AffiliateGroupSpinnerConsumer(viewModel, 1))
        viewModel.subscribeOnMain(binding.thirdSpinner.textChanges(), AddMemberConsumer(viewModel, 3))
        viewModel.subscribeOnMain(binding.secondSpinner.textChanges(), GroupEventConsumer(viewModel, 3))
        // The first spinner feeds clicks through its throttleClick stream, not text changes like
        // the other three.
        viewModel.subscribeOnMain(binding.firstSpinner.throttleClick, AffiliateGroupSpinnerConsumer(viewModel, 2))
        viewModel.subscribeOnMain(LiveDataFactory.throttleClick(binding.saveButton, 500L), AddMemberConsumer(viewModel, 4))
        // Events from the view model's eventSubscribeManager are routed back into the same view
        // model through a consumer.
        viewModel.subscribeOnMain(viewModel.eventSubscribeManager.events, GroupEventConsumer(viewModel, 4))
    }

    private fun configureOutputs(binding: SpinnerRowBinding) {
        // Inside with(viewModel), plain this is the view model, so the activity must be passed as
        // this@AddNewMemberActivity.
        with(viewModel) {
            subscribeUntilDestroy(currency, IndexedObserver(binding, 1))
            subscribeUntilDestroy(selectedGroup, DialogAction(binding, 4))
            subscribeUntilDestroy(mobileValidation, ValidatedModelHandler(binding, this@AddNewMemberActivity, 0))
            subscribeUntilDestroy(passwordValidation, DispatchCallback(1, binding, this@AddNewMemberActivity))
            subscribeUntilDestroy(nameValidation, ValidatedModelHandler(binding, this@AddNewMemberActivity, 1))
            subscribeUntilDestroy(affiliateGroupValidation, ActionDispatcher(1, binding, this@AddNewMemberActivity))
        }
    }

    private fun bindViewModelOutputs() {
        with(viewModel) {
            subscribeUntilDestroy(groupSpinner, DialogAction(this@AddNewMemberActivity, 3))
            // Any emission of loadMoreEvent closes the screen.
            subscribeUntilDestroy(loadMoreEvent) { finish() }
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.new_member)
}

/*
 * Hosts a commission plan form. It reads an optional plan cover from the launching intent,
 * inflates the slider form and attaches a PlanAdapter to the plan table. User events are each
 * subscribed into CommPlanViewModel2 through a consumer: the relays, the number input, table item
 * clicks, the slider, and the save and back buttons. View model streams are subscribed back to
 * callbacks that update the binding, the activity or the adapter. updateRelay is fed only at the
 * end of onCreate, once every subscription exists.
 */
package com.evneren.kinglotto4d.module.affiliate.ui.activity

import affiliate.CommPlanSubmitConsumer
import affiliate.CommPlanViewModel2
import affiliate.PlanSelectConsumer
import affiliate.RateEditConsumer
import app.adapter.PlanAdapter
import app.callback.DialogAction
import app.callback2.ActionDispatcher
import app.callback2.ActionDispatcher2
import app.callback2.CommissionPlanCallback
import app.callback2.DispatchCallback
import app.callback2.SliderValueCallback
import app.screens.BaseActivity
import app.ui.binding.SliderBetFormBinding
import app.util.SliderObservables
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.GetCommPlanCover
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.LiveDataFactory

class AddCommissionPlanActivity : BaseActivity() {

    override fun hasBackNavigation(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel: CommPlanViewModel2 by viewModel()
    /**
     * Holds the plan cover taken from the intent; it gets a value only when the extra is present
     * and of the right type.
     */
    private val commPlanCover = LiveDataFactory.create<GetCommPlanCover>()
    /**
     * Created with an adapter already in place, which is why the table can be given it in onCreate
     * and configureInputs can read value with !!.
     */
    val planAdapter = LiveDataFactory.createDefault(PlanAdapter())
    private lateinit var binding: SliderBetFormBinding


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        intent?.let {
            // The plan cover is passed as a Parcelable extra under "OBJECT"
            val cover = if (Build.VERSION.SDK_INT >= 33) {
                // From API 33, the typed overload returns the extra only when it is a
                // GetCommPlanCover.
                it.getParcelableExtra("OBJECT", GetCommPlanCover::class.java)
            } else {
                // Older releases use the untyped call; the safe cast turns an extra of another
                // type into null, so nothing is pushed.
                it.getParcelableExtra<Parcelable>("OBJECT") as? GetCommPlanCover
            }
            cover?.let { value -> commPlanCover.onNext(value) }
        }
        val inflater = layoutInflater
        val binding = SliderBetFormBinding.inflate(inflater)
        
        binding.commPlanTable.setAdapter(planAdapter.value)
        
        initView(binding)
        // The lateinit field is set only here, after initView has run; reading it earlier would
        // throw.
        this.binding = binding
        bindViewModel(viewModel)
        configureInputs(viewModel, binding)
        configureOutputs(viewModel, binding)
        bindViewModelOutputs()
        // Emitted last so that the consumer subscribed to updateRelay in configureInputs already
        // exists when the first value goes out.
        updateRelay.onNext(Unit)
    }

    private fun configureInputs(viewModel: CommPlanViewModel2, binding: SliderBetFormBinding) {
        viewModel.screenHelper.onNext(this)
        viewModel.subscribeOnMain(updateRelay, CommPlanSubmitConsumer(viewModel, 0))
        viewModel.subscribeOnMain(errorRelay, PlanSelectConsumer(viewModel, 0))
        viewModel.subscribeOnMain(retryRelay, RateEditConsumer(viewModel, 0))
        viewModel.subscribeOnMain(binding.numberInput.textChanges(), CommPlanSubmitConsumer(viewModel, 2))
        viewModel.subscribeOnMain(planAdapter.value!!.itemClicks, PlanSelectConsumer(viewModel, 1))
        viewModel.subscribeOnMain(SliderObservables.valueChanges(binding.amountSlider), RateEditConsumer(viewModel, 1))
        viewModel.subscribeOnMain(LiveDataFactory.throttleClick(binding.saveButton, 500L), CommPlanSubmitConsumer(viewModel, 3))
        viewModel.subscribeOnMain(LiveDataFactory.throttleClick(binding.backButton, 500L), PlanSelectConsumer(viewModel, 2))
    }

    private fun configureOutputs(viewModel: CommPlanViewModel2, binding: SliderBetFormBinding) {
        subscribeUntilDestroy(viewModel.conditionData, DialogAction(binding, 1))
        subscribeUntilDestroy(viewModel.defaultComm, SliderValueCallback(binding, 0))
        subscribeUntilDestroy(viewModel.remainingComm, DispatchCallback(0, binding, this))
        subscribeUntilDestroy(viewModel.planComm, ActionDispatcher(0, binding, this))
        subscribeUntilDestroy(viewModel.validation, ActionDispatcher2(0, binding, this))
        subscribeUntilDestroy(viewModel.rates, CommissionPlanCallback(this, 1))
        subscribeUntilDestroy(viewModel.selectedIndex, DialogAction(this, 2))
        subscribeUntilDestroy(viewModel.totalComm, SliderValueCallback(binding, 1))
        // Any change of the selected rate redraws the whole plan table rather than a single row.
        subscribeUntilDestroy(viewModel.selectedRate) { planAdapter.value?.notifyDataSetChanged() }
    }

    private fun bindViewModelOutputs() {
        subscribeUntilDestroy(viewModel.reloadEvent, CommissionPlanCallback(this, 0))
    }

    override fun getToolbarTitle(): String = getString(R.string.commission_plan)
}

package com.evneren.kinglotto4d.module.main.ui.activity

import adapter.PromotionAdapter
import android.os.Bundle
import app.screens.BaseActivity
import com.evneren.kinglotto4d.R
import app.ui.binding.RelativeRowBinding
import inputs.ShareInputHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel2.PromotionViewModel
import app.ui.LiveDataFactory
import app.lottery.ui.EventDispatcher
import app.viewmodel.ClickHandler

class PromotionActivity : BaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun hasBackNavigation(): Boolean {
        return true
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.promotion)
    }

    val viewModel by viewModel<PromotionViewModel>()

    /**
     * A single adapter is created with the activity and kept as the live value, so list updates
     * reuse it.
     */
    val adapterSubject = LiveDataFactory.create(PromotionAdapter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = RelativeRowBinding.inflate(layoutInflater)
        // The adapter is attached before setupBinding, so the list view already holds it when the
        // layout is set and data first arrives.
        binding.itemRecyclerView.adapter = adapterSubject.value

        setupBinding(binding)
        setupViewModel(viewModel)

        val input = ShareInputHandler(this, 22)
        viewModel.setupInput(input)

        val output = viewModel.getOutput()
        observe(output.promotionList, EventDispatcher(this, 8))
        val signal = viewModel.getSignal()
        observe(signal.promotionDetailSignal, ClickHandler(this, 8))

        // Fires the first load only after the list and detail observers are registered, so no
        // early emission is missed.
        updateRelay.onNext(Unit)
    }
}

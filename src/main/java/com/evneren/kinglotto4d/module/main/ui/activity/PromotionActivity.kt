/*
 * Shows a back-navigable promotion list: onCreate puts the adapter held in promotionAdapter onto
 * the row layout's recycler view, attaches observers, then fires updateRelay once. The view
 * model's promotionList goes to an EventDispatcher and its receivedText to a ClickHandler bound to
 * this activity.
 */
package com.evneren.kinglotto4d.module.main.ui.activity

import adapter.PromotionAdapter
import android.os.Bundle
import app.screens.BaseActivity
import com.evneren.kinglotto4d.R
import app.ui.binding.RelativeRowBinding
import app.bet.handlers.BetDepositHandler
import io.reactivex.rxjava3.functions.Consumer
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
     * Created with an adapter as its initial value, which the !! reads below rely on.
     */
    val promotionAdapter = LiveDataFactory.create(PromotionAdapter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = RelativeRowBinding.inflate(layoutInflater)
        binding.itemRecyclerView.adapter = promotionAdapter.value

        initView(binding)
        bindViewModel(viewModel)

        // Loads on update; a tapped promotion posts its content, which comes back as receivedText.
        observe(updateRelay, Consumer { viewModel.loadPromotion() })
        // The click subject emits a position and items[it] picks that row, e.g. 2 selects the
        // third item; an out-of-range position throws.
        observe(promotionAdapter.value!!.clickSubject, Consumer { BetDepositHandler(4, viewModel, promotionAdapter.value!!.items[it]).invoke(null) })
        viewModel.observe(eventSubscribeManager.events, ClickHandler(viewModel, 17))

        val output = viewModel
        observe(output.promotionList, EventDispatcher(this, 8))
        observe(viewModel.receivedText, ClickHandler(this, 8))

        updateRelay.onNext(Unit)
    }
}

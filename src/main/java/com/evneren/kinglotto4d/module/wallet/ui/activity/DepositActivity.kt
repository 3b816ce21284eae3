/*
 * Shows deposit methods as pager pages with tabs, driven by DepositMethodViewModel. onCreate
 * inflates the binding, wires the view model input, then emits viewCreatedEvent. From then on,
 * methodList builds the pages, loadEvent reveals the tabs and openEvent handles the info icon. An
 * empty method list closes the screen.
 */
package com.evneren.kinglotto4d.module.wallet.ui.activity

import android.os.Bundle
import android.view.View
import com.evneren.kinglotto4d.R
import app.bank.viewmodel.DepositMethodViewModel
import app.screens.BaseActivity
import app.viewmodel.ClickHandler
import app.lottery.ui.EventDispatcher
import app.ui.binding.TabImagePagerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.throttleClicks

class DepositActivity : BaseActivity() {

    lateinit var binding: TabImagePagerBinding
    private val viewModel: DepositMethodViewModel by viewModel()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TabImagePagerBinding.inflate(layoutInflater)
        initView(binding)

        setupViewModel()
        // Emitted only after setupViewModel, so the input that exposes viewCreatedEvent is already
        // handed to the view model when the created signal goes out.
        viewCreatedEvent.onNext(Unit)
    }

    private fun setupViewModel() {
        // Activity events and the info icon click are handed to the view model
        val input = object : DepositMethodViewModel.Input {
            override fun activityLifecycle() = lifecycleEvent()
            override fun onCreated() = viewCreatedEvent
            override fun onRefresh() = updateRelay
            override fun onRetry() = retryRelay
            override fun onInfoClick() = binding.infoImageView.throttleClicks(500L)
        }
        viewModel.apply {
            bindViewModel(this)
            setupInput(input)
            subscribeUntilDestroy(methodList) { list ->
                if (list.isEmpty()) {
                    finish()
                    return@subscribeUntilDestroy
                }
                // One page and tab per method (ClickHandler 18).
                ClickHandler(this@DepositActivity, 18).accept(list)
            }
            subscribeUntilDestroy(loadEvent) {
                with(binding.tabs) {
                    // The tab strip is made visible only with two or more tabs. With one tab it
                    // keeps the layout's own visibility, and nothing here hides it again.
                    if (tabCount > 1) {
                        visibility = View.VISIBLE
                    }
                }
            }
            // The info icon: the deposit notes dialog.
            subscribeUntilDestroy(openEvent, EventDispatcher(this@DepositActivity, 18))
        }
    }

    override fun hasBackNavigation(): Boolean = true

    override fun getToolbarTitle(): String = getString(R.string.deposit)
}

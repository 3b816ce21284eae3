package com.evneren.kinglotto4d.module.wallet.ui.activity

import android.os.Bundle
import android.view.View
import com.evneren.kinglotto4d.R
import app.bank.viewmodel.DepositMethodViewModel
import app.screens.BaseActivity
import app.ui.adapter.FragmentAdapter
import app.ui.binding.TabImagePagerBinding
import app.ui.model.FragmentModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.throttleClick
import app.ui.setupWithViewPager2

/**
 * Deposit screen with one pager page per deposit method supplied by the view model.
 */
class DepositActivity : BaseActivity() {

    private lateinit var binding: TabImagePagerBinding
    private val viewModel: DepositMethodViewModel by viewModel()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TabImagePagerBinding.inflate(layoutInflater)
        // The binding must be set before setupViewModel, because the input reads
        // binding.infoImageView.
        setContentBinding(binding)

        setupViewModel()
        // Fired after the input is wired, so the view model is already subscribed when the created
        // event arrives.
        onCreatedEvent.accept(Unit)
    }

    private fun setupViewModel() {
        // Activity events and the info icon click are handed to the view model
        val input = object : DepositMethodViewModel.Input {
            override fun activityLifecycle() = lifecycleEvent()
            override fun onCreated() = onCreatedEvent
            override fun onRefresh() = onRefreshEvent
            override fun onRetry() = onRetryEvent
            override fun onInfoClick() = binding.infoImageView.throttleClick(500L)
        }
        viewModel.apply {
            bindViewModel(this)
            setupInput(input)
            subscribeUntilDestroy(methodList) { list ->
                if (list.isEmpty()) {
                    finish()
                    return@subscribeUntilDestroy
                }
                val adapterList = list.map {
                    FragmentModel(it.depositMethodName, it.fragment)
                }
                with(binding.pager) {
                    adapter = FragmentAdapter(
                        adapterList,
                        supportFragmentManager,
                        lifecycle
                    )
                    // Keeps one page on each side of the current page alive.
                    offscreenPageLimit = 1
                }
            }
            subscribeUntilDestroy(loadEvent) {
                with(binding.tabs) {
                    // Tabs are linked on loadEvent, not when the list arrives, so the pager needs
                    // an adapter by then.
                    setupWithViewPager2(
                        binding.pager,
                        autoRefresh = false,
                        smoothScroll = true
                    )
                    // The tab strip is only ever made visible here, and only when there is more
                    // than one page.
                    if (tabCount > 1) {
                        visibility = View.VISIBLE
                    }
                }
            }
            subscribeUntilDestroy(openEvent) {
                // Index 0 jumps without animation; any other index scrolls smoothly.
                if (it.selectedIndex == 0) {
                    binding.pager.setCurrentItem(DEFAULT_INDEX, false)
                    return@subscribeUntilDestroy
                }
                binding.pager.setCurrentItem(
                    it.selectedIndex,
                    true
                )
            }
        }
    }

    override fun hasBackNavigation(): Boolean = true

    override fun getToolbarTitle(): String = getString(R.string.deposit)
}

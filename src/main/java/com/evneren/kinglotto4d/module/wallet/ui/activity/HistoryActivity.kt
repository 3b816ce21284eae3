/*
 * Shows history lists as pager pages, one tab per status, and opens the tab asked for by the
 * "OPEN_TYPE" intent extra. onCreate parses that extra into openTypeRelay before setupViewModel
 * hands the relay to HistoryMasterViewModel. It then emits viewCreatedEvent. masterDataList builds
 * the pages or closes the screen when empty. position picks the tab to show.
 */
package com.evneren.kinglotto4d.module.wallet.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evneren.kinglotto4d.R
import app.bank.viewmodel.HistoryMasterViewModel
import app.screens.BaseActivity
import app.viewmodel.ClickHandler
import app.lottery.ui.EventDispatcher
import app.ui.binding.TabPagerBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.evneren.kinglotto4d.common.model.OpenType
import app.ui.createBehaviorRelay

class HistoryActivity : BaseActivity() {

    lateinit var binding: TabPagerBinding2

    fun activityContext() = packageContext
    private val viewModel: HistoryMasterViewModel by viewModel()

    companion object {
        // Position of the first tab. Selecting it jumps straight there, while any other index
        // scrolls.
        const val DEFAULT_INDEX = 0
    }

    /**
     * onDestroy unregisters whatever callback this relay holds from the pager. When it holds none,
     * nothing is unregistered.
     */
    private val pageChangeRelay = createBehaviorRelay<ViewPager2.OnPageChangeCallback>()
    /**
     * Receives the parsed open type in setupOpenType, which runs before the view model is given
     * this relay through its input.
     */
    private val openTypeRelay = createBehaviorRelay<OpenType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViewModel so the requested open type is already in the relay when
        // the view model starts reading it.
        setupOpenType(intent)
        binding = TabPagerBinding2.inflate(layoutInflater)
        initView(binding)
        setupViewModel()
        viewCreatedEvent.onNext(Unit)
        // The pages' swipe is turned off and on by ActionType events (ClickHandler 19).
        subscribeUntilDestroy(eventSubscribeManager.events, ClickHandler(this, 19))
    }

    private fun setupOpenType(newIntent: Intent?) {
        // A null intent or a missing extra leaves the relay empty. A string matching no OpenType
        // constant makes valueOf throw IllegalArgumentException, which is printed and swallowed,
        // so the relay also stays empty and nothing crashes.
        newIntent?.getStringExtra("OPEN_TYPE")?.let(
            block = { type ->
                try {
                    openTypeRelay.onNext(OpenType.valueOf(type))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            },
        )
    }

    private fun setupViewModel() {
        // Activity events and the requested open type are handed to the view model
        val input = object : HistoryMasterViewModel.Input {
            override fun activityLifecycle() = lifecycleEvent()
            override fun openType() = openTypeRelay
            override fun onCreated() = viewCreatedEvent
            override fun onRefresh() = updateRelay
            override fun onRetry() = retryRelay
        }
        with(viewModel) {
            bindViewModel(this)
            setupInput(input)
            subscribeUntilDestroy(masterDataList) { list ->

                if (list.isEmpty()) {
                    finish()
                    return@subscribeUntilDestroy
                }

                // One HistoryFragment page and tab per status (EventDispatcher 19).
                EventDispatcher(this@HistoryActivity, 19).accept(list)

                with(binding.tabs) {
                    // Tabs are revealed only when there are at least two pages. A single status
                    // keeps the layout's default visibility.
                    if (tabCount > 1) {
                        visibility = View.VISIBLE
                    }
                }
            }
            subscribeUntilDestroy(position) {
                // The requested tab; the first one opens without animation.
                if (it == DEFAULT_INDEX) {
                    binding.pager.setCurrentItem(DEFAULT_INDEX, false)
                    return@subscribeUntilDestroy
                }
                // Any other position scrolls to its tab with the pager's smooth animation.
                binding.pager.setCurrentItem(it, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is set in onCreate, so it is initialised by the time this runs.
        pageChangeRelay.value?.let(binding.pager::unregisterOnPageChangeCallback)
    }

    override fun hasBackNavigation(): Boolean = true

    override fun getToolbarTitle(): String = getString(R.string.history)
}

package com.evneren.kinglotto4d.module.wallet.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evneren.kinglotto4d.R
import app.bank.viewmodel.HistoryMasterViewModel
import app.screens.BaseActivity
import app.ui.adapter.FragmentAdapter
import app.ui.binding.TabPagerBinding2
import app.ui.model.FragmentModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.evneren.kinglotto4d.common.model.OpenType
import app.ui.createBehaviorRelay
import app.ui.setupWithViewPager2

/**
 * History screen whose pages come from the view model as title and fragment pairs.
 */
class HistoryActivity : BaseActivity() {

    private lateinit var binding: TabPagerBinding2
    private val viewModel: HistoryMasterViewModel by viewModel()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val pageChangeRelay = createBehaviorRelay<ViewPager2.OnPageChangeCallback>()
    private val openTypeRelay = createBehaviorRelay<OpenType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view model is set up, so openTypeRelay already holds a value when the
        // input is bound.
        setupOpenType(intent)
        binding = TabPagerBinding2.inflate(layoutInflater)
        setContentBinding(binding)
        setupViewModel()
        onCreatedEvent.accept(Unit)
        // Every event from eventManager triggers a refresh of the history data.
        subscribeUntilDestroy(eventManager.event) {
            onRefreshEvent.accept(Unit)
        }
    }

    private fun setupOpenType(newIntent: Intent?) {
        newIntent?.getStringExtra("OPEN_TYPE")?.let(
            block = { type ->
                try {
                    // An OPEN_TYPE that matches no OpenType constant is logged and ignored,
                    // leaving the relay without a value.
                    openTypeRelay.accept(OpenType.valueOf(type))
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
            override fun onCreated() = onCreatedEvent
            override fun onRefresh() = onRefreshEvent
            override fun onRetry() = onRetryEvent
        }
        with(viewModel) {
            bindViewModel(this)
            setupInput(input)
            subscribeUntilDestroy(masterDataList) { list ->

                if (list.isEmpty()) {
                    finish()
                    return@subscribeUntilDestroy
                }

                val simplifiedList = list.map {
                    FragmentModel(it.first, it.second)
                }
                with(binding.pager) {
                    adapter = FragmentAdapter(
                        simplifiedList,
                        supportFragmentManager,
                        lifecycle,

                    )
                    offscreenPageLimit = 1
                }

                with(binding.tabs) {
                    // Unlike DepositActivity, tabs are linked right after each new adapter is set.
                    setupWithViewPager2(binding.pager, autoRefresh = false, smoothScroll = true)
                    if (tabCount > 1) {
                        visibility = View.VISIBLE
                    }
                }
            }
            subscribeUntilDestroy(position) {
                val currentPage = binding.pager.currentItem
                // The check uses the pager's current page, not the emitted position. While on page
                // 0 it stays on page 0 and the requested index is ignored.
                if (currentPage == 0) {
                    binding.pager.setCurrentItem(DEFAULT_INDEX, false)
                    return@subscribeUntilDestroy
                }
                binding.pager.setCurrentItem(it.second, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and only if a callback was stored in pageChangeRelay.
        pageChangeRelay.value?.let(binding.pager::unregisterOnPageChangeCallback)
    }

    override fun hasBackNavigation(): Boolean = true

    override fun getToolbarTitle(): String = getString(R.string.history)
}

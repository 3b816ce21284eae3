package com.evneren.kinglotto4d.module.main.ui.activity

import android.os.Bundle

import app.screens.BaseActivity

import com.evneren.kinglotto4d.R

import app.ui.binding.TabPagerBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.viewmodel2.BlogCategoryViewModel

class BlogActivity : BaseActivity() {

    lateinit var binding: TabPagerBinding
    private val viewModel: BlogCategoryViewModel by viewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val hasBackNavigation: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TabPagerBinding.inflate(layoutInflater)
        initView(binding)
        bindViewModel(viewModel)

        viewModel.setupInput(object : BlogCategoryViewModel.Input {
            override fun activityProvider() = this@BlogActivity.activityProvider()
            override fun onUpdate() = updateRelay
            override fun onError() = errorRelay
            override fun onRetry() = retryRelay
        })

        // Tabs are appended, not replaced, so each emission of blogCover adds its titles again
        // after any existing tabs.
        subscribeUntilDestroy(viewModel.blogCover) { titles ->
            titles.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }
        }

        // Selecting a page by index assumes the pager already holds at least index + 1 pages.
        subscribeUntilDestroy(viewModel.selectedCategoryIndex) { index ->
            binding.viewPager.currentItem = index
        }

        // Emitted last so the view model's first load runs only after the input relays and both
        // subscriptions are in place; emitting earlier could drop the category titles.
        updateRelay.onNext(Unit)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.blog)
    }

}

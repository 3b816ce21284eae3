/*
 * Shows blog articles in a tab pager with one page per category. onCreate inflates the binding and
 * binds the view model, then routes the update, error and retry relays and the event bus into
 * CategoryIndexHandler instances numbered 0 and 1. Each blogCover emission rebuilds the pages and
 * tabs, and selectedCategoryIndex emissions go to ClickHandler kind 3. A single update is emitted
 * last to start the first load.
 */
package com.evneren.kinglotto4d.module.main.ui.activity

import android.os.Bundle

import app.screens.BaseActivity

import com.evneren.kinglotto4d.R

import app.ui.binding.TabPagerBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.viewmodel2.BlogCategoryViewModel
import app.viewmodel2.CategoryIndexHandler
import app.viewmodel.ClickHandler
import app.actions.ArticleListFragment
import app.screens.FragmentTabAdapter
import com.google.android.material.tabs.TabLayoutMediator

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

        viewModel.content.onNext(disposeBag)
        // Update, error and retry emissions are merged into one stream, so all three reach the
        // same handler.
        viewModel.observe(updateRelay.mergeWith(errorRelay).mergeWith(retryRelay), CategoryIndexHandler(viewModel, 0))
        viewModel.observe(eventSubscribeManager.events, CategoryIndexHandler(viewModel, 1))

        // One article page and tab per category; each page gets the category key and its
        // articles.
        subscribeUntilDestroy(viewModel.blogCover) { cover ->
            val categories = cover.categories.orEmpty().filterNotNull()
            // Each cover emission installs a fresh adapter, which replaces any pages built from an
            // earlier cover.
            binding.viewPager.adapter = FragmentTabAdapter(this).apply {
                categories.forEach { category ->
                    addFragment(ArticleListFragment().apply {
                        arguments = Bundle().apply {
                            putString("STRING", category.key)
                            // Null articles and articles without categories are dropped. An
                            // article tagged with two categories, say keys "a" and "b", is copied
                            // into both pages' lists.
                            putParcelableArrayList("OBJECT", ArrayList(cover.articles.orEmpty().filter { it?.category?.any { c -> c?.key == category.key } == true }))
                        }
                    })
                }
            }
            // Tab positions index the same filtered categories list that built the pages, so tab
            // labels line up with their pages.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = categories[position].label }.attach()
        }

        subscribeUntilDestroy(viewModel.selectedCategoryIndex, ClickHandler(this, 3))

        // Emitted only after every subscription above exists, so they all see this initial update.
        updateRelay.onNext(Unit)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.blog)
    }

}

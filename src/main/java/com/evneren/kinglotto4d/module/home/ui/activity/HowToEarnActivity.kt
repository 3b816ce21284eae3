/*
 * Runs a four-page swipeable how-to-earn guide with one PageInfoFragment per page, each given its
 * page index 0 to 3 under the "INT" bundle key. A single text button moves the pager forward, or
 * finishes the activity on the last page. A page-change callback renames and recolors that button
 * as Next or Done. The callback is registered in onCreate and removed in onDestroy.
 */
package com.evneren.kinglotto4d.module.home.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.screens.BaseActivity
import app.screens.FragmentTabAdapter
import com.evneren.kinglotto4d.R
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabContentBinding
import app.lottery.ui.PageInfoFragment
import androidx.core.content.ContextCompat
import app.ui.onClick

class HowToEarnActivity : BaseActivity() {

    lateinit var binding: TabContentBinding

    override fun hasBackNavigation(): Boolean = true

    override fun getToolbarTitle(): String {
        return getString(R.string.how_to_earn)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TabContentBinding.inflate(layoutInflater)

        val fragmentTabAdapter = FragmentTabAdapter(packageContext as FragmentActivity).apply {
            for (i in START_INDEX until 4) {
                val fragment = PageInfoFragment().apply {
                    arguments = Bundle().apply { putInt("INT", i) }
                }
                addFragment(fragment)
            }
        }

        binding.pager.apply {
            adapter = fragmentTabAdapter
            registerOnPageChangeCallback(pageChangeListener)
        }

        // Attached after the adapter is assigned, as the mediator needs it; the empty lambda sets
        // nothing on each tab.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()

        binding.skipTextView.onClick(disposeBag) {
            val currentPageIndex = binding.pager.currentItem
            // 3 is the final index of the four pages, matching the loop bound 4 and the callback
            // below. A click on page 1 scrolls smoothly to page 2.
            if (currentPageIndex == 3) {
                finish()
            } else {
                binding.pager.setCurrentItem(currentPageIndex + 1, true)
            }
        }

        initView(binding)
    }

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // Last of the four pages
            if (position == 3) {
                binding.skipTextView.text = getString(R.string.done)
                binding.skipTextView.setTextColor(
                    ContextCompat.getColor(
                        contextProvider.context, R.color.color_E5B061
                    )
                )
            } else {
                binding.skipTextView.text = getString(R.string.next)
                binding.skipTextView.setTextColor(
                    ContextCompat.getColor(
                        contextProvider.context, R.color.color_A1A1AD
                    )
                )

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    companion object {

        const val START_INDEX = 0
    }
}

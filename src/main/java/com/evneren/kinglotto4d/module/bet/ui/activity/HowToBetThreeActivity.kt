/*
 * Runs a six-page swipeable how-to-bet guide with one RankLevelFragment per page, each given its
 * page index 0 to 5 under the "INT" bundle key. One text button moves the pager forward, or closes
 * the activity on the last page. A page-change callback renames and recolors that button as Next
 * or Done. The callback is registered in onCreate and removed in onDestroy, and it reads binding
 * only when a page is selected, after onCreate has assigned it.
 */
package com.evneren.kinglotto4d.module.bet.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.screens.BaseActivity
import app.screens.FragmentTabAdapter
import com.evneren.kinglotto4d.R
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabTextPagerBinding
import app.ui.result.RankLevelFragment
import androidx.core.content.ContextCompat
import app.ui.onClick

class HowToBetThreeActivity : BaseActivity() {

    lateinit var binding: TabTextPagerBinding

    override fun hasBackNavigation(): Boolean = true

    override fun getToolbarTitle(): String {
        return getString(R.string.how_to_bet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TabTextPagerBinding.inflate(layoutInflater)

        binding.skipTextView.apply {
            onClick(disposeBag) {
                val currentPageIndex = binding.pager.currentItem
                // Index 5 is the last of the six pages built below, so it must match the loop
                // bound 6. For example, a click on page 2 scrolls smoothly to page 3.
                if (currentPageIndex == 5) {
                    finish()
                } else {
                    binding.pager.setCurrentItem(currentPageIndex + 1, true)
                }
            }
        }

        val fragmentTabAdapter =
            FragmentTabAdapter(packageContext as FragmentActivity).apply {
                for (i in START_INDEX until 6) {
                    val fragment = RankLevelFragment().apply {
                        arguments = Bundle().apply { putInt("INT", i) }
                    }
                    addFragment(fragment)
                }
            }

        binding.pager.apply {
            adapter = fragmentTabAdapter
            registerOnPageChangeCallback(pageChangeListener)
        }

        // Attached only after the adapter is set, because the mediator needs the pager's adapter;
        // the empty lambda sets nothing on each tab.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()

        initView(binding)
    }

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // The last position is item count minus one, so six pages give 5. With no adapter the
            // fallback count of 1 makes 0 the last position.
            if (position == (binding.pager.adapter?.itemCount ?: 1) - 1) {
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

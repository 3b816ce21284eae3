/*
 * Runs a nine-page swipeable how-to-bet guide with one HowToBetTwoFragment per page, each given
 * its page index 0 to 8 under the "INT" bundle key. A single text button moves the pager forward,
 * or finishes the activity once the last page is reached. A page-change callback renames and
 * recolors that button as Next or Done. The callback is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.evneren.kinglotto4d.module.bet.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.screens.BaseActivity
import app.screens.FragmentTabAdapter
import com.evneren.kinglotto4d.R
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabPageTextBinding
import howtobet.HowToBetTwoFragment
import androidx.core.content.ContextCompat
import app.ui.onClick

class HowToBetTwoActivity : BaseActivity() {

    lateinit var binding: TabPageTextBinding

    override fun hasBackNavigation(): Boolean = true

    override fun getToolbarTitle(): String {
        return getString(R.string.how_to_bet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TabPageTextBinding.inflate(layoutInflater)

        binding.skipTextView.apply {
            onClick(disposeBag) {
                val currentPageIndex = binding.pager.currentItem
                // 8 is the last index of the nine fragments created below, so it must change
                // together with the loop bound 9. From page 4 a click scrolls smoothly to page 5.
                if (currentPageIndex == 8) {
                    finish()
                } else {
                    binding.pager.setCurrentItem(currentPageIndex + 1, true)
                }
            }
        }

        val fragmentTabAdapter =
            FragmentTabAdapter(packageContext as FragmentActivity).apply {
                for (i in START_INDEX until 9) {
                    val fragment = HowToBetTwoFragment().apply {
                        arguments = Bundle().apply { putInt("INT", i) }
                    }
                    addFragment(fragment)
                }
            }

        binding.pager.apply {
            adapter = fragmentTabAdapter
            registerOnPageChangeCallback(pageChangeListener)
        }

        // The adapter must already be set when the mediator attaches. The empty lambda leaves each
        // tab's text and icon unset.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()

        initView(binding)
    }

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // Hard-coded to 8 rather than read from the adapter's item count, so it must match the
            // nine pages and the click handler above.
            if (position == 8) {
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

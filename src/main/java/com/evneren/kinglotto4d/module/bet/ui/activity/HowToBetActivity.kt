/*
 * Shows six RankBadgeFragment pages in a ViewPager2, each given its position under "INT", with a
 * tab strip attached as a page indicator. A page callback relabels the skip text on the last page,
 * and tapping that text finishes the activity whatever its label.
 */
package com.evneren.kinglotto4d.module.bet.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.screens.BaseActivity
import app.screens.FragmentTabAdapter
import com.evneren.kinglotto4d.R
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabBannerBinding
import app.ui.onClick
import app.ui.result.RankBadgeFragment

class HowToBetActivity : BaseActivity() {

    override fun getToolbarTitle(): String =
        getString(R.string.how_to_bet)
    override val hasBackNavigation: Boolean
        get() = true

    private lateinit var binding: TabBannerBinding

    /**
     * Position 5 is the last of the pages 0..5. This check must change together with the loop
     * bound below.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The last page swaps the skip label for the final action
            if (position == 5) {
                binding.skipTextView.text = getString(R.string.bet)
                binding.skipTextView.setTextColor(ContextCompat.getColor(contextProvider.context, R.color.colorPrimary))
            } else {
                binding.skipTextView.text = getString(R.string.close)
                binding.skipTextView.setTextColor(ContextCompat.getColor(contextProvider.context, R.color.colorSecondary))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TabBannerBinding.inflate(layoutInflater)

        binding.skipTextView.onClick(disposeBag) {
            finish()
        }

        binding.pager.apply {
            val adapter = FragmentTabAdapter(this@HowToBetActivity)

            // The range 0..5 is inclusive, so it creates six pages.
            for (i in 0..5) {
                val frag = RankBadgeFragment()
                val bundle = Bundle()
                bundle.putInt("INT", i)
                frag.arguments = bundle
                adapter.addFragment(frag)
            }

            this.adapter = adapter
            this.registerOnPageChangeCallback(pageChangeListener)
        }

        // The tab configuration lambda is empty, so tabs get no text and act only as indicators.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ ->
        }.attach()

        // The page callback reads this field, so it is set before the activity finishes creating.
        this.binding = binding
        initView(binding)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback that was registered in onCreate.
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

}

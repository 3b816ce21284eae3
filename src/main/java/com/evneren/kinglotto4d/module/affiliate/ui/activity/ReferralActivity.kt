/*
 * Builds a three-tab referral screen. Share, referral list and commission list fragments are added
 * to a FragmentTabAdapter on a ViewPager2. A TabLayoutMediator links the tabs to the pages and
 * takes the titles from the same ReferralModel list.
 */
package com.evneren.kinglotto4d.module.affiliate.ui.activity

import android.os.Bundle
import app.referral.ui.CommissionListFragment
import app.referral.ui.ReferralListFragment2
import app.referral.ui.ShareFragment
import app.screens.BaseActivity
import app.screens.FragmentTabAdapter
import app.callback2.TabTitleBinder
import app.ui.binding.TabPagerBinding as ReferralBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.account.model.ReferralModel
import com.google.android.material.tabs.TabLayoutMediator

class ReferralActivity : BaseActivity() {
    override fun hasBackNavigation(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = ReferralBinding.inflate(layoutInflater)
        val adapter = FragmentTabAdapter(supportFragmentManager, lifecycle)

        // The order of this list fixes both page positions and tab titles, since the adapter and
        // TabTitleBinder are both fed from it.
        val referralModels = arrayListOf(
            ReferralModel(fragment = ShareFragment(), tabName = getString(R.string.share)),
            ReferralModel(fragment = ReferralListFragment2(), tabName = getString(R.string.referral)),
            ReferralModel(fragment = CommissionListFragment(), tabName = getString(R.string.commission))
        )
        referralModels.forEach { model -> model.fragment?.let { adapter.addFragment(it) }

        }

        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleBinder(0, referralModels)).attach()
        // Keeps one page on each side of the visible one alive, so neighbouring tabs are not
        // rebuilt on every swipe.
        binding.viewPager.offscreenPageLimit = 1

        initView(binding)
        updateRelay.onNext(Unit)
    }

    override fun getToolbarTitle(): String = getString(R.string.share)
}

/*
 * Hosts five referral pages in a ViewPager2 under a TabLayout whose labels come from string
 * resources. onViewCreated builds a list of ReferralModel entries and feeds their fragments to a
 * FragmentTabAdapter in the same order. TabLayoutMediator then labels each tab from that list by
 * position.
 */
package app.referral.ui

import app.base.BaseFragment
import app.screens.FragmentTabAdapter
import app.ui.binding.TabPagerWideBinding as ReferralTabsBinding
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evneren.kinglotto4d.module.account.model.ReferralModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ReferralTabsFragment : BaseFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(2131427454, container, false)
        val tabLayout = ViewBindings.findChildViewById(root, 2131231664) as TabLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231664))
        val pager = ViewBindings.findChildViewById(root, 2131231773) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231773))
        return ReferralTabsBinding(root as LinearLayout, tabLayout, pager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabsBinding = binding!! as ReferralTabsBinding
        val viewPager2 = tabsBinding.pager

        val adapter1 = FragmentTabAdapter(this)

        // List order is page order and tab order: entry n becomes adapter page n and the tab
        // labelled statusList[n].tabName.
        val statusList: ArrayList<ReferralModel> = ArrayList()

        statusList.add(ReferralModel(fragment = TicketDetailFragment(), tabName = getString(2131820993)))
        statusList.add(ReferralModel(fragment = ReferralPageFragment(), tabName = getString(2131821130)))
        statusList.add(ReferralModel(fragment = ReferralListFragment(), tabName = getString(2131820924)))
        statusList.add(ReferralModel(fragment = ReferralListFragment2(), tabName = getString(2131820994)))
        statusList.add(ReferralModel(fragment = CommissionListFragment(), tabName = getString(2131820659)))

        // fragment!! throws if an entry has no fragment; new page fragments are created every time
        // this view is created.
        statusList.forEach { adapter1.addFragment(it.fragment!!) }
        viewPager2.adapter = adapter1

        // attach() runs after the adapter is set, because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter.
        TabLayoutMediator(tabsBinding.tabLayout, viewPager2) { tab, position -> tab.text = statusList[position].tabName }.attach()
        // A limit of 1 keeps the pages next to the current one built; with swiping turned off
        // next, pages change only through the tabs.
        viewPager2.offscreenPageLimit = 1
        viewPager2.isUserInputEnabled = false
    }
}

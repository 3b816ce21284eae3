/*
 * Feeds a ViewPager2 from a list of fragments that addFragment fills, and pages are indexed by
 * position in that list.
 */
package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class FragmentTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    val fragments = ArrayList<Fragment>()
    /**
     * For an activity, it uses the activity's supportFragmentManager and lifecycle. For a
     * fragment, it uses the fragment's childFragmentManager, for pagers nested inside it.
     */
    constructor(fragmentActivity: FragmentActivity) : this(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle)
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    /**
     * Returns the stored instance itself. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
    override fun getItemCount(): Int = fragments.size

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
}

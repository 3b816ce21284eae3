package app.ui.packageinfo

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TabPagerHeaderBinding
import com.evneren.kinglotto4d.server.response.Package

/** Keeps the package viewer's tab strip on the page shown (ActionDispatcher2's package-tabs branch). */
class PackagePageCallback(
    val binding: TabPagerHeaderBinding,
    val fragment: PackagePagerFragment,
    val packages: ArrayList<Package>,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
    }
}

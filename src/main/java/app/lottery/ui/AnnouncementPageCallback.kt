package app.lottery.ui

import androidx.viewpager2.widget.ViewPager2

/** Keeps the announcement list's highlighted item on the page shown. */
class AnnouncementPageCallback(val fragment: AnnouncementListFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The stream and the adapter both get the position, so observers and the highlight agree.
        fragment.selectedIndex.onNext(position)
        // With no adapter yet, only the stream is updated.
        fragment.adapter.value?.updateSelectedPosition(position)
    }
}

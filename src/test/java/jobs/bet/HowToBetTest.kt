/*
 * Opens each of the three bet screens, taps its how-to-bet icon and walks the guide screen that
 * the tap starts. The shared walk helper checks the bar title and the pager's page count, and sets
 * the pager to each page in turn, optionally checking that page's text. On the last page it waits
 * for the skip button to show its final label, then taps it and expects the guide to finish. Bet
 * one's guide also starts by itself on the first visit, so that start is checked before the
 * toolbar tap.
 */
package jobs.bet

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetThreeActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetTwoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class HowToBetTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Walks the pages with the skip/next button: [pages] pages, [last] on the last one, which closes. */
    private fun walk(screen: android.app.Activity, pager: ViewPager2, skip: TextView, pages: Int, last: String, pageText: (Int) -> String? = { null }) {
        assertTrue(AppHost.showsBar(screen, screen.getString(R.string.how_to_bet)))
        assertEquals(pages, pager.adapter!!.itemCount)
        for (page in 0 until pages) {
            pager.currentItem = page
            pageText(page)?.let { shows(screen, it) }
            // The skip label is checked only on the last page, and the check waits because the
            // label can change after the page is set. For example, with 9 pages this runs when
            // page is 8.
            if (page == pages - 1) assertTrue(AppHost.idleUntil { skip.text == last })
        }
        skip.tap()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun eachBetScreenOpensItsHowToBetPages() {
        player("0181000006")
        // Bet one shows its guide on the first visit, and again from the toolbar.
        val one = AppHost.open(BetOneActivity::class.java)
        // The first visit starts the guide by itself, without any tap. The guide opened on the
        // next lines comes from the toolbar tap.
        startedScreen(one, HowToBetActivity::class.java)
        one.binding.toolbarInclude.howToBetImageView.tap()
        val howToOne = AppHost.open(HowToBetActivity::class.java, startedScreen(one, HowToBetActivity::class.java))
        // This guide's binding is read through its field named binding, typed as the tab-banner
        // binding, and not through a property as on the other two guides.
        val oneBinding = howToOne.field<app.ui.binding.TabBannerBinding>("binding")
        walk(howToOne, oneBinding.pager, oneBinding.skipTextView, 6, howToOne.getString(R.string.bet))

        val two = AppHost.open(BetTwoActivity::class.java)
        two.binding.toolbarLayout.icon2.tap()
        val howToTwo = AppHost.open(HowToBetTwoActivity::class.java, startedScreen(two, HowToBetTwoActivity::class.java))
        // Only bet two's guide is checked page by page: page index 0 must show the title followed
        // by 1/9, and index 8 must show 9/9.
        walk(howToTwo, howToTwo.binding.pager, howToTwo.binding.skipTextView, 9, howToTwo.getString(R.string.done)) {
            "${howToTwo.getString(R.string.how_to_bet)} ${it + 1}/9"
        }

        val three = AppHost.open(BetThreeActivity::class.java)
        three.binding.toolbarLayout.howToBetImageView.tap()
        val howToThree = AppHost.open(HowToBetThreeActivity::class.java, startedScreen(three, HowToBetThreeActivity::class.java))
        walk(howToThree, howToThree.binding.pager, howToThree.binding.skipTextView, 6, howToThree.getString(R.string.done))
    }
}

/*
 * Opens HowToBetActivity, HowToBetThreeActivity and HowToEarnActivity directly and turns their
 * ViewPager2 pages either by selecting a TabLayout tab or by tapping skipTextView through tap,
 * which keeps clicking until its condition holds. showsPage waits until the pager sits on the
 * given page and all the given texts are visible. The skip view acts differently per screen: on
 * the badge pages one tap closes the screen from page five, while on the level and earning pages
 * it steps to the next page and closes only from the last.
 */
package jobs.results

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evneren.kinglotto4d.R
import com.google.android.material.tabs.TabLayout
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.HowToBetThreeActivity
import com.evneren.kinglotto4d.module.home.ui.activity.HowToEarnActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

/** The rank pages (premium badges and levels) and the how-to walkthroughs: pages turned by the tabs or the skip button. */
@RunWith(RobolectricTestRunner::class)
class HowToPagesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each lookup uses !!, so a missing id fails the test at once.
     */
    private fun Activity.pager() = findViewById<ViewPager2>(R.id.pager)!!
    private fun Activity.skip() = findViewById<TextView>(R.id.skipTextView)!!
    /**
     * The texts may come from anywhere on the screen, not only from the current page.
     */
    private fun Activity.showsPage(i: Int, vararg shown: String) =
        AppHost.idleUntil { pager().currentItem == i && AppHost.visibleTexts(this).containsAll(shown.toList()) }

    @Test
    fun rankBadgePagesShowEachPremiumLevelAndCloseFromTheSkipButton() {
        val screen = AppHost.open(HowToBetActivity::class.java)
        // The badge pager has six pages, indexed 0 to 5.
        assertEquals(6, screen.pager().adapter!!.itemCount)
        // The first page's image must be loaded before the tabs are used.
        assertTrue(AppHost.idleUntil { screen.findViewById<ImageView>(R.id.imageView)?.drawable != null })
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)!!
        tabs.getTabAt(1)!!.select()
        assertTrue(screen.showsPage(1, "Premium Level 1", "Rank 1", "Rank 1 benefits", "Close"))
        tabs.getTabAt(5)!!.select()
        assertTrue(screen.showsPage(5, "Premium Level 4", "Rank 4", "Bet"))
        // On the badge pages, skip closes the screen.
        assertTrue(tap(screen.skip()) { screen.isFinishing })
    }

    @Test
    fun rankLevelAndHowToEarnPagesAdvanceWithNextAndFinishWithDone() {
        val levels = AppHost.open(HowToBetThreeActivity::class.java)
        assertTrue(levels.showsPage(0, "Premium Level 1", "Rank 0"))
        // On the level pages, skip from page 0 moves to page 1 instead of closing.
        assertTrue(tap(levels.skip()) { levels.pager().currentItem == 1 })
        assertTrue(levels.showsPage(1, "Ranking", "Rank 1", "Next"))
        levels.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(5)!!.select()
        assertTrue(levels.showsPage(5, "Rank 5", "Done"))
        assertTrue(tap(levels.skip()) { levels.isFinishing })

        val earn = AppHost.open(HowToEarnActivity::class.java)
        assertTrue(earn.showsPage(0, "How to earn, step 1 of 4"))
        // Each tap waits for the next page, so three taps take page 0 to page 3, the last of the
        // four steps.
        for (i in 1..3) assertTrue(tap(earn.skip()) { earn.pager().currentItem == i })
        assertTrue(earn.showsPage(3, "How to earn, step 4 of 4", "Done"))
        // Reaching the last page does not close the screen; only the tap below does.
        assertFalse(earn.isFinishing)
        assertTrue(tap(earn.skip()) { earn.isFinishing })
    }

    @Test
    fun rankBadgePagesZeroAndFourShowTheirTitleAndBenefits() {
        val screen = AppHost.open(HowToBetActivity::class.java)
        assertTrue(screen.showsPage(0, "Rank 0", "Rank 0 benefits"))
        screen.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(4)!!.select()
        assertTrue(screen.showsPage(4, "Rank 4", "Rank 4 benefits"))
    }
}

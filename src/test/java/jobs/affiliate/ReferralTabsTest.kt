/*
 * Checks the two places where the affiliate tabs appear: the Referral menu of the main screen,
 * whose host has five tabs, and the ReferralActivity screen, which has three. For each tab,
 * Referral.page selects it and waits for a visible page of the expected fragment class, so a wrong
 * tab order fails on the type. A third test checks that the main controls of several pages are
 * laid out with a size and show their image or label, so a person could see and tap them.
 */
package jobs.affiliate

import android.widget.ImageView
import app.referral.ui.CommissionListFragment
import app.referral.ui.DateRangeFragment
import app.referral.ui.ReferralListFragment
import app.referral.ui.ReferralListFragment2
import app.referral.ui.ShareFragment
import app.referral.ui.TicketDetailFragment
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.affiliate.ui.activity.ReferralActivity
import com.google.android.material.tabs.TabLayout
import jobs.affiliate.Referral.page
import jobs.affiliate.Referral.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class ReferralTabsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theReferralMenuShowsFiveTabsEachWithItsPage() {
        val host = Referral.tabs("0171000001")
        val tabs = host.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("Commission plan", "Summary", "Members", "Referral", "Commission"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Each page loads when its tab is chosen: the plans and the summary come from the server.
        val plans = page(host, 0, TicketDetailFragment::class.java).requireView()
        // A new upline's plans page lists a plan named Default, which arrives from the server
        // after the tab opens.
        assertTrue(AppHost.idleUntil { "Default" in texts(plans) })
        val summary = page(host, 1, DateRangeFragment::class.java).requireView()
        assertTrue(AppHost.idleUntil { "Total members" in texts(summary) })
        // i + 2 maps list index 0 to tab 2, so Members, Referral and Commission are checked in tab
        // order.
        listOf(ReferralListFragment::class.java, ReferralListFragment2::class.java, CommissionListFragment::class.java)
            .forEachIndexed { i, type -> page(host, i + 2, type) }
    }

    @Test
    fun theReferralScreenShowsShareReferralAndCommissionTabs() {
        AppHost.signIn("0171000002")
        val screen = AppHost.open(ReferralActivity::class.java)
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("Share", "Referral", "Commission"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // On this screen the tab index equals the list index: Share is tab 0.
        listOf(ShareFragment::class.java, ReferralListFragment2::class.java, CommissionListFragment::class.java)
            .forEachIndexed { i, type -> page(screen, i, type) }
    }

    /** Each of [ids] in [page] shows with a size and its placeholder: an image, or a word for [words]. */
    private fun findable(page: android.view.View, vararg ids: Int, words: List<String> = emptyList()) = AppHost.idleUntil {
        // Each id is looked up again on every poll, and !! ends the test at once if the page lacks
        // it. A width and height above zero rule out views laid out with no size, and an ImageView
        // also needs a drawable, so an image that never loaded counts as unseen. The Boolean
        // result of idleUntil is returned for the caller to assert.
        ids.map { page.findViewById<android.view.View>(it)!! }.all { it.isShown && it.width > 0 && it.height > 0 && (it !is ImageView || it.drawable != null) } &&
            texts(page).containsAll(words)
    }

    @Test
    fun theAffiliateControlsCanBeSeenAndFound() {
        val host = Referral.tabs("0171000003")
        // The plans page needs its add-plan image and its copy and share controls.
        assertTrue(findable(page(host, 0, TicketDetailFragment::class.java).requireView(), R.id.addPlanImage, R.id.copyButton, R.id.shareImageView))
        // The Members page must also show its add-member control and the From date and To date
        // labels.
        assertTrue(findable(page(host, 2, ReferralListFragment::class.java).requireView(), R.id.addMemberLayout, R.id.searchImageView, R.id.card1, R.id.card2,
            words = listOf("Add member", "From date", "To date")))
        assertTrue(findable(page(host, 3, ReferralListFragment2::class.java).requireView(), R.id.searchImageView))
        // The Share page of the standalone screen has the same copy and share controls as the
        // plans page.
        assertTrue(findable(page(AppHost.open(ReferralActivity::class.java), 0, ShareFragment::class.java).requireView(), R.id.copyButton, R.id.shareImageView))
    }
}

/*
 * Checks the Referral tab for an upline with two members. The list runs newest first, a search
 * narrows it to one row, and tapping a row opens a sheet with that member's mobile and name.
 */
package jobs.affiliate

import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.ReferralListFragment2
import app.referral.ui.ReferralUserDialog
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomSearchEditText
import jobs.affiliate.Referral.page
import jobs.affiliate.Referral.rows
import jobs.affiliate.Referral.tap
import jobs.affiliate.Referral.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

/** The Referral tab: the downline, searched by username, and a member's sheet. */
@RunWith(RobolectricTestRunner::class)
class DownlineTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theDownlineListsTheMembersAndTheSearchNarrowsIt() {
        AppHost.signIn("0172000001")
        Referral.addMember("0172000011", "Ann")
        Referral.addMember("0172000022", "Ben")
        val page = page(Referral.tabs("0172000001"), 3, ReferralListFragment2::class.java)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // The member added last comes first.
        assertEquals(listOf("0172000022", "0172000011"), rows(list, 2).map { it[0] })

        val search = page.requireView().findViewById<CustomSearchEditText>(R.id.searchEdit)!!
        search.binding.input.setText("22")
        tap(search.binding.searchImageView)
        // Searching for "22" leaves the single row for 0172000022.
        assertEquals("0172000022", rows(list, 1)[0][0])

        tap(Referral.row(list, 0))
        var sheet: ReferralUserDialog? = null
        assertTrue(AppHost.idleUntil { sheet = page.childFragmentManager.fragments.filterIsInstance<ReferralUserDialog>().firstOrNull(); sheet?.view != null })
        val shown = texts(sheet!!.requireView())
        // The sheet's texts include the member's mobile and name.
        assertTrue(shown.toString(), shown.containsAll(listOf("0172000022", "Ben")))
    }
}

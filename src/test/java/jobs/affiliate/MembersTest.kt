/*
 * Tests the Members tab (tab 2, ReferralListFragment), and in one test the Referral and Commission
 * tabs too. members() signs an upline in, adds two members and opens the tab. Each test uses its
 * own upline, so its list holds only the two members it added. The tests check the search, the
 * two-day range and its keyboard prompt when one day is missing, the detail sheet behind a row,
 * and the "No records" cover that hides old rows after an empty search.
 */
package jobs.affiliate

import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.CommissionListFragment
import app.referral.ui.ReferralListFragment
import app.referral.ui.ReferralListFragment2
import app.referral.ui.ReferralUserDetailDialog
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomSearchEditText
import jobs.affiliate.Referral.page
import jobs.affiliate.Referral.pickDate
import jobs.affiliate.Referral.rows
import jobs.affiliate.Referral.tap
import jobs.affiliate.Referral.texts
import jobs.affiliate.Referral.today
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

/** The Members tab: the referral list with a search, a date range and each member's details. */
@RunWith(RobolectricTestRunner::class)
class MembersTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The member mobiles replace the upline's last digit with 7 and 8: for example, upline
     * 0173000001 gets 0173000007 (Cat) and 0173000008 (Dan).
     */
    private fun members(upline: String): ReferralListFragment {
        AppHost.signIn(upline)
        Referral.addMember(upline.dropLast(1) + "7", "Cat")
        Referral.addMember(upline.dropLast(1) + "8", "Dan")
        return page(Referral.tabs(upline), 2, ReferralListFragment::class.java)
    }

    @Test
    fun theListIsSearchedByNameAndFilteredByADateRange() {
        val page = members("0173000001")
        val view = page.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler)!!
        // The newest member comes first: 0173000008 was added last and is on top.
        assertEquals(listOf("0173000008", "0173000007"), rows(list, 2).map { it[0] })

        val search = view.findViewById<CustomSearchEditText>(R.id.searchEdit)!!
        // "07" occurs only in 0173000007, so one row is expected; the search is sent by tapping
        // the icon.
        search.binding.input.setText("07")
        tap(search.binding.searchImageView)
        assertEquals("0173000007", rows(list, 1)[0][0])
        search.binding.input.setText("")

        // A range needs both days: with only the first one the search is not sent.
        tap(view.findViewById(R.id.card1)!!)
        pickDate("2020-01-01")
        assertEquals("2020-01-01", view.findViewById<TextView>(R.id.text2)!!.text.toString())
        tap(view.findViewById(R.id.button1)!!)
        // With only the From day set, the button opens the keyboard instead of filtering, and the
        // list keeps its single search result from before.
        assertTrue(AppHost.idleUntil { shadowOf(page.requireContext().getSystemService(InputMethodManager::class.java)!!).isSoftInputVisible })
        assertEquals(1, rows(list, 1).size)

        tap(view.findViewById(R.id.card1)!!)
        // Setting both days to today includes both members added in this run, so the list goes
        // back to two rows.
        pickDate(today)
        tap(view.findViewById(R.id.card2)!!)
        pickDate(today)
        assertEquals(today, view.findViewById<TextView>(R.id.text4)!!.text.toString())
        tap(view.findViewById(R.id.button1)!!)
        assertEquals(2, rows(list, 2).size)

        // button2 clears both days, and the list still shows both members.
        tap(view.findViewById(R.id.button2)!!)
        assertTrue(AppHost.idleUntil { view.findViewById<TextView>(R.id.text2)!!.text.isEmpty() && view.findViewById<TextView>(R.id.text4)!!.text.isEmpty() })
        assertEquals(2, rows(list, 2).size)
    }

    @Test
    fun aMembersRowOpensTheirDetails() {
        val page = members("0173000101")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        rows(list, 2)
        // Row 1 is the older member, 0173000107, as the sheet's texts confirm.
        tap(Referral.row(list, 1))
        var sheet: ReferralUserDetailDialog? = null
        assertTrue(AppHost.idleUntil { sheet = page.childFragmentManager.fragments.filterIsInstance<ReferralUserDetailDialog>().firstOrNull(); sheet?.view != null })
        val shown = texts(sheet!!.requireView())
        // The texts are passed as the failure message, so a failing run shows what the sheet held;
        // Default is the group of a member added without one.
        assertTrue(shown.toString(), shown.containsAll(listOf("0173000107", "Default")))
        // Only the leading day of the join time is matched, so any time of day passes.
        assertTrue(shown.toString(), shown.any { it.startsWith(today) })
    }

    @Test
    fun aSearchThatFindsNothingHidesTheOldRowsAndSaysSo() {
        // The Members page's parent is the tab host, which is reused to open tabs 2 and 3 in turn.
        val host = members("0173000201").requireParentFragment()
        // The same empty-search checks run on the Members list and on the Referral list.
        for (open in listOf({ page(host, 2, ReferralListFragment::class.java) }, { page(host, 3, ReferralListFragment2::class.java) })) {
            val shown = open()
            val view = shown.requireView()
            val list = view.findViewById<RecyclerView>(R.id.recycler)!!
            rows(list, 2)
            // seenRows counts laid-out rows only while the state layout does not cover the list.
            assertTrue(Referral.seenRows(view) > 0)
            val search = view.findViewById<CustomSearchEditText>(R.id.searchEdit)!!
            // "99" occurs in neither member's mobile, so the search returns nothing.
            search.binding.input.setText("99")
            tap(search.binding.searchImageView)
            assertTrue(AppHost.idleUntil { Referral.seenRows(view) == 0 && "No records" in texts(view) })
            // A finger on "No records" stays on the cover: the hidden row beneath opens no sheet.
            Referral.touch(Referral.shownText(view, "No records")!!)
            // Here idleUntil is expected to run out: a dialog fragment appearing during that wait
            // would mean the touch reached a hidden row.
            assertFalse(AppHost.idleUntil(700) { shown.childFragmentManager.fragments.any { it is DialogFragment } })
            // Clearing the search brings the rows back, so the next tab is checked from the same
            // full state.
            search.binding.input.setText("")
            tap(search.binding.searchImageView)
            assertTrue(AppHost.idleUntil { Referral.seenRows(view) > 0 })
        }
        // The Commission tab is given a past range with no commission in it, so it must show the
        // same empty cover.
        val records = page(host, 4, CommissionListFragment::class.java).requireView()
        tap(records.findViewById(R.id.card1)!!)
        pickDate("2020-01-01")
        tap(records.findViewById(R.id.card2)!!)
        pickDate("2020-01-02")
        tap(records.findViewById(R.id.button1)!!)
        assertTrue(AppHost.idleUntil { Referral.seenRows(records) == 0 && "No records" in texts(records) })
    }
}

/*
 * Tests the Summary tab (tab 1, DateRangeFragment) for an upline who adds two members today.
 * figures polls the six-row list until its New members value matches, then maps each row's first
 * text to its second, so several figures can be read from the same snapshot. The test reads the
 * all-time figures, sets a range in the past, and clears the range again.
 */
package jobs.affiliate

import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.referral.ui.DateRangeFragment
import com.evneren.kinglotto4d.R
import jobs.affiliate.Referral.page
import jobs.affiliate.Referral.pickDate
import jobs.affiliate.Referral.rows
import jobs.affiliate.Referral.tap
import jobs.affiliate.Referral.today
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

/** The Summary tab: the affiliate's figures, over all time or a date range. */
@RunWith(RobolectricTestRunner::class)
class SummaryTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * New members is the figure that differs between the ranges used here, so matching it tells
     * which answer is on screen.
     */
    private fun figures(list: RecyclerView, newMembers: String): Map<String, String> {
        var shown = emptyMap<String, String>()
        assertTrue("figures $shown", AppHost.idleUntil {
            // rows is called only once the count is 6, because rows asserts on the count and would
            // end the test instead of letting the poll continue.
            shown = if (list.adapter?.itemCount == 6) rows(list, 6).associate { it[0] to it[1] } else emptyMap()
            shown["New members"] == newMembers
        })
        return shown
    }

    @Test
    fun theSummaryShowsTheFiguresAndNarrowsThemToADateRange() {
        AppHost.signIn("0175000001")
        Referral.addMember("0175000011")
        Referral.addMember("0175000022")
        val page = page(Referral.tabs("0175000001"), 1, DateRangeFragment::class.java)
        val view = page.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler)!!
        val all = figures(list, "2")
        assertEquals("2", all["Total members"])
        assertEquals("0", all["Total commission"])

        // Both days are needed: with the first alone nothing is asked and the keyboard opens on the missing one.
        tap(view.findViewById(R.id.card1)!!)
        pickDate("2020-01-01")
        tap(view.findViewById(R.id.button1)!!)
        assertTrue(AppHost.idleUntil { shadowOf(page.requireContext().getSystemService(InputMethodManager::class.java)!!).isSoftInputVisible })

        tap(view.findViewById(R.id.card2)!!)
        pickDate("2020-01-31")
        assertEquals(listOf("2020-01-01", "2020-01-31"), listOf(R.id.text2, R.id.text4).map { view.findViewById<TextView>(it)!!.text.toString() })
        tap(view.findViewById(R.id.button1)!!)
        // No member joined in the past range, so New members is 0, while Total members stays 2
        // because the total is not narrowed by the range.
        assertEquals("2", figures(list, "0")["Total members"])

        tap(view.findViewById(R.id.button2)!!)
        assertTrue(AppHost.idleUntil { view.findViewById<TextView>(R.id.text2)!!.text.isEmpty() })
        // After the range is cleared, New members returns to the all-time 2.
        figures(list, "2")
    }
}

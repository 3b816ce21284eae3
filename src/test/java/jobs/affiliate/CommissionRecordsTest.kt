/*
 * Checks the Commission tab of an upline with two members who each deposit and bet. The list shows
 * one pending record per bet dated today. Picking a date range needs both days, and the range can
 * be cleared. Tapping a record opens a sheet with its date, type, status and amount.
 */
package jobs.affiliate

import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.BetApi
import app.api.WalletApi
import app.network.ServiceFactory
import app.referral.ui.CommissionDetailSheet
import app.referral.ui.CommissionListFragment
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.AddDepositParams
import com.evneren.kinglotto4d.server.body.PlaceBetTwoParam
import jobs.affiliate.Referral.page
import jobs.affiliate.Referral.pickDate
import jobs.affiliate.Referral.rows
import jobs.affiliate.Referral.tap
import jobs.affiliate.Referral.texts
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

/** The Commission tab: the bonus commission the downline's bets earn, by date range, and each record's details. */
@RunWith(RobolectricTestRunner::class)
class CommissionRecordsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** A member of the downline signs in, deposits and bets [order] (their upline earns 5 % of it). */
    private fun bet(mobile: String, order: String) {
        AppHost.signIn(mobile, "secret12")
        ServiceFactory.create(WalletApi::class.java, 60L).addDeposit(AddDepositParams(bankId = "1", amount = "100")).blockingFirst()
        // Both calls go straight to the server API rather than through screens, and blockingFirst
        // waits for each reply. The deposit of 100 is made before the bet.
        ServiceFactory.create(BetApi::class.java, 60L).placeBetTwo(PlaceBetTwoParam("#M\n$order", 2, false)).blockingFirst()
    }

    @Test
    fun theDownlinesBetsEarnCommissionShownByDateWithDetails() {
        AppHost.signIn("0170900001")
        Referral.addMember("0170900011")
        Referral.addMember("0170900022")
        bet("0170900011", "1234#10")
        bet("0170900022", "5678#40")
        // Tab index 4 must be the Commission list.
        val page = page(Referral.tabs("0170900001"), 4, CommissionListFragment::class.java)
        val view = page.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler)!!
        val shown = rows(list, 2)
        // Both records read as pending commission. The set ignores the order of the two rows, and
        // the date cell is checked separately below.
        assertEquals(setOf(listOf("2", "Commission", "pending"), listOf("0.5", "Commission", "pending")), shown.map { it.drop(1) }.toSet())
        assertTrue(shown.all { it[0].startsWith(today) })

        // A range needs both days.
        tap(view.findViewById(R.id.card2)!!)
        pickDate(today)
        tap(view.findViewById(R.id.button1)!!)
        // With only the second day picked, pressing the button brings up the soft keyboard, and
        // that is what this waits for.
        assertTrue(AppHost.idleUntil { shadowOf(page.requireContext().getSystemService(InputMethodManager::class.java)!!).isSoftInputVisible })
        tap(view.findViewById(R.id.card1)!!)
        pickDate(today)
        assertEquals(listOf(today, today), listOf(R.id.text2, R.id.text4).map { view.findViewById<TextView>(it)!!.text.toString() })
        tap(view.findViewById(R.id.button1)!!)
        rows(list, 2)
        // The second button clears the range, and the emptied first date field shows that it has.
        tap(view.findViewById(R.id.button2)!!)
        assertTrue(AppHost.idleUntil { view.findViewById<TextView>(R.id.text2)!!.text.isEmpty() })

        val row = rows(list, 2)[0]
        tap(Referral.row(list, 0))
        var sheet: CommissionDetailSheet? = null
        assertTrue(AppHost.idleUntil { sheet = page.childFragmentManager.fragments.filterIsInstance<CommissionDetailSheet>().firstOrNull(); sheet?.view != null })
        val details = texts(sheet!!.requireView())
        assertTrue(details.toString(), details.containsAll(listOf(row[0], "Commission", "pending")))
        // The sheet shows the amount with two decimals, so a row reading 2 shows 2.00 and one
        // reading 0.5 shows 0.50.
        assertTrue(details.toString(), details.any { it.contains(if (row[1] == "2") "2.00" else "0.50") })
    }
}

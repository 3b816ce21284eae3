/*
 * Opens BetOneConfirmationActivity for a signed-in user with a CustomPlaceBetParam of two rounds
 * under the "OBJECT" extra, taps a row's number and reads the ResultDetailFragment sheet that
 * appears. The sheet lists only the filled amounts of a round's AData as "label - amount". The
 * first round's AData holds "2", "3", "5" and "4" in positions one, three, six and seven and
 * blanks elsewhere, and it shows as "A - 5", "ABC - 4", "A1 - 2", "A3 - 3". The second round's
 * holds "6" and "7" in positions two and five, giving "A2 - 6" and "A5 - 7". Blank and null
 * amounts are both left out.
 */
package jobs.results

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.result.ResultDetailFragment
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.kinglotto4d.server.body.CustomPlaceBetParam
import com.evneren.kinglotto4d.server.response.AData
import com.evneren.kinglotto4d.server.response.BetType
import com.evneren.kinglotto4d.server.response.RoundData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

/** The bet-type detail sheet: a tap on a round's number on the order confirmation lists its A amounts. */
@RunWith(RobolectricTestRunner::class)
class BetTypeSheetTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun sheetListsTheTappedRoundsFilledBetTypesAndClosesOnOk() {
        AppHost.signIn("0190000019")
        val rounds = arrayListOf(
            RoundData("1234", false, false, false, BetType("1", "1", AData("2", "", "3", "", "", "5", "4"))),
            RoundData("5678", false, false, false, BetType("2", null, AData(null, "6", null, null, "7", null, null))),
        )
        val param = CustomPlaceBetParam(providerId = 1, betDateFormat = "2024-06-01", betData = rounds)
        val screen = AppHost.open(BetOneConfirmationActivity::class.java, Intent().putExtra("OBJECT", param))
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // Waits for the row's holder, taps its number, then waits until a sheet with a view
        // exists. The sheet is captured in a var because idleUntil returns only a Boolean.
        fun sheetFor(row: Int): ResultDetailFragment {
            AppHost.idleUntil { list.findViewHolderForAdapterPosition(row) != null }
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_number)!!.performClick()
            var sheet: ResultDetailFragment? = null
            AppHost.idleUntil { sheet = screen.supportFragmentManager.fragments.filterIsInstance<ResultDetailFragment>().firstOrNull(); sheet?.view != null }
            return sheet!!
        }

        val first = sheetFor(0)
        assertEquals(listOf("A - 5", "ABC - 4", "A1 - 2", "A3 - 3", "Ok"), texts(first.requireView()))
        first.requireView().findViewById<TextView>(R.id.okButton)!!.performClick()
        // The first sheet must be gone before the second tap, so firstOrNull in sheetFor finds the
        // new sheet and not the old one.
        assertTrue(AppHost.idleUntil { screen.supportFragmentManager.fragments.none { it is ResultDetailFragment } })

        // The second row's sheet lists only its two filled amounts, followed by the Ok button.
        assertEquals(listOf("A2 - 6", "A5 - 7", "Ok"), texts(sheetFor(1).requireView()))
    }
}

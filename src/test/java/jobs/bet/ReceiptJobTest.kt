package jobs.bet

import android.app.Activity
import android.content.Intent
import app.api.BetApi
import app.network.ServiceFactory
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.kinglotto4d.server.body.PlaceBetParam
import com.evneren.kinglotto4d.server.body.PlaceBetTwoParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class ReceiptJobTest {
    @After
    fun tearDown() {
        // Koin's global context outlives a test; stopping it lets the next test start its own.
        stopKoin()
    }

    @Test
    fun receiptRebuysAndCancelsABetOneOrder() {
        player("0181000003")
        // A bet placed as the confirmation screen places it: 1234, big 2 small 1, on M and P.
        val bet = ServiceFactory.create(BetApi::class.java, 180L).placeBet(PlaceBetParam(betData = """[{"number":"1234","rv":false,"box":false,"ibox":false,"bet_type":{"B":"2","S":"1"}}]""",
            betDate = "D", poolSide = """["M","P"]""", providerId = 1)).blockingFirst().data!!
        // Big 2 + small 1 = 3 a pool; M and P make 6, and 500 - 6 = 494.
        assertEquals(494.0, serverBalance(), 0.001)
        val receipt = AppHost.open(OrderDetailActivity::class.java, Intent().putExtra("OBJECT", bet))
        shows(receipt, bet.orderId!!, "6.00")
        assertTrue(AppHost.showsBar(receipt, receipt.getString(R.string.bet_slip_str)))

        // Rebuy opens bet one with the order's round; its subtotal counts once a pool is ticked.
        receipt.binding.betScriptCardView.tap()
        val one = AppHost.open(BetOneActivity::class.java, startedScreen(receipt, BetOneActivity::class.java))
        shows(one, "1234", "Metro 4D")
        one.binding.poolRecyclerView.tapRow(0)
        // Only one pool is ticked, so the round counts 3.
        shows(one, "MYR 3.00")

        // Cancel, from the toolbar's menu, voids it: the stake comes back and the receipt closes with RESULT_OK.
        AppHost.tapMenu(receipt, R.id.cancelItem)
        assertTrue(AppHost.idleUntil { receipt.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(receipt).resultCode)
        // The 6 comes back: 494 + 6 = 500.
        assertEquals(500.0, serverBalance(), 0.001)
        // A second cancel of the same order is refused, and the server's reason is shown.
        val again = AppHost.open(OrderDetailActivity::class.java, Intent().putExtra("OBJECT", bet))
        AppHost.tapMenu(again, R.id.cancelItem)
        assertTrue(toasted("This bet is already cancelled."))
        // A refused cancel leaves the receipt open.
        assertTrue(!again.isFinishing)
    }

    @Test
    fun receiptRebuyPastesABetTwoOrderIntoTheRows() {
        player("0181000005")
        val order = "D\n#MP\n1234#2\n*567#1"
        val two = ServiceFactory.create(BetApi::class.java, 180L)
            .placeBetTwo(PlaceBetTwoParam(customRoundData = order, betType = 2, isABSThreePM = false)).blockingFirst().data!!.data!!
        // 8 a pool on two pools is 16, and 500 - 16 = 484.
        assertEquals(484.0, serverBalance(), 0.001)
        val receipt = AppHost.open(OrderDetailActivity::class.java, Intent().putExtra("OBJECT", two))
        shows(receipt, "16.00")

        // Rebuy hands the order text to bet two, one line a row; check and buy it again.
        receipt.binding.betTwoScriptCardView.tap()
        val screen = AppHost.open(BetTwoActivity::class.java, startedScreen(receipt, BetTwoActivity::class.java))
        // Each line of the order becomes its own numbered row.
        shows(screen, "1.", "D", "2.", "#MP", "3.", "1234#2", "4.", "*567#1")
        screen.binding.checkOrderTextView.tap()
        shows(screen, "MYR 16.00")
        screen.binding.buyButton.tap()
        startedScreen(screen, OrderDetailActivity::class.java)
        // 484 - 16 = 468.
        assertEquals(468.0, serverBalance(), 0.001)
    }
}

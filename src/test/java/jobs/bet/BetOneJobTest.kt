package jobs.bet

import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import app.api.WalletApi
import app.network.ServiceFactory
import app.ui.binding.ButtonInfoRowBinding
import androidx.recyclerview.widget.RecyclerView
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.body.AddDepositParams
import com.evneren.kinglotto4d.common.activity.SpinnerPickerActivity
import com.evneren.kinglotto4d.server.response.BetCover
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class BetOneJobTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun betOneRoundsConfirmedEditedRemovedAndPlaced() {
        player("0181000001")
        val screen = AppHost.open(BetOneActivity::class.java)
        val b = screen.binding
        shows(screen, "Metro 4D", "Pearl 4D", "MYR 500.00")
        // The draw: the second date of the list, picked on the spinner screen.
        b.betDateLayout.tap()
        val picker = AppHost.open(SpinnerPickerActivity::class.java, startedScreen(screen, SpinnerPickerActivity::class.java))
        val listed = { AppHost.visibleTexts(picker).filter { it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) } }
        assertTrue(AppHost.idleUntil { listed().size == 7 })
        val secondDate = listed()[1]
        picker.findViewById<RecyclerView>(R.id.rvList)!!.tapRow(1)
        assertTrue(picker.isFinishing)
        shows(screen, secondDate)
        b.poolRecyclerView.tapRow(0)
        b.poolRecyclerView.tapRow(1)
        // 1234 boxed, big 5 and small 2: 7 x 24 permutations = 168 a pool.
        b.numberSetCardView.tap(); screen.keys("1234")
        b.bigAmountTextView.tap(); screen.keys("5")
        b.smallAmountTextView.tap(); screen.keys("2")
        b.boxTextView.tap()
        b.keypadInclude.keypadAdd.tap()
        shows(screen, "MYR 336.00")
        // A random number, big 3 (the carried 5 deleted) and small 2, reversed: 5 x 2 = 10 a pool.
        b.numberSetCardView.tap(); b.keypadInclude.keypadRoll.tap(10)
        b.bigAmountTextView.tap(); b.keypadInclude.keypadDelete.tap(10); screen.keys("3")
        b.rvTextView.tap()
        b.keypadInclude.keypadAdd.tap()
        shows(screen, "MYR 356.00")
        val random = screen.roll_adapter.value!!.items[1]!!.number!!
        assertEquals(4, random.length)

        // The confirmation lists both rounds; tapping the second sends it back to the form.
        b.betButton.tap()
        var confirm = AppHost.open(BetOneConfirmationActivity::class.java, startedScreen(screen, BetOneConfirmationActivity::class.java))
        shows(confirm, "1234", random, "MYR 356.00")
        // The chosen draw date is the toolbar's subtitle.
        assertTrue(AppHost.idleUntil { AppHost.toolbar(confirm).subtitle?.toString() == secondDate })
        confirm.field<ButtonInfoRowBinding>("binding").includeList.list.tapRow(1)
        assertTrue(confirm.isFinishing)
        b.bigAmountTextView.tap(); b.keypadInclude.keypadDelete.tap(10); screen.keys("4")
        b.keypadInclude.keypadSave.tap()
        shows(screen, "MYR 360.00")

        // Removing the random round on the confirmation removes it from the form too.
        b.betButton.tap()
        confirm = AppHost.open(BetOneConfirmationActivity::class.java, startedScreen(screen, BetOneConfirmationActivity::class.java))
        val list = confirm.field<ButtonInfoRowBinding>("binding").includeList.list
        list.tapRow(1, long = true)
        confirmDialog(confirm)
        shows(confirm, "MYR 336.00")
        shows(screen, "MYR 336.00")
        assertTrue(random !in AppHost.visibleTexts(screen))

        // Placing it opens the receipt; the server took 336 from the wallet.
        confirm.field<ButtonInfoRowBinding>("binding").confirmButton.tap()
        assertTrue(AppHost.idleUntil { confirm.isFinishing })
        val receipt = startedScreen(confirm, OrderDetailActivity::class.java)
        assertEquals("D1", receipt.getParcelableExtra("OBJECT", BetCover::class.java)!!.roundBetDate)
        assertEquals(164.0, serverBalance(), 0.001)
    }

    @Test
    fun aBalanceChangedSinceSignInIsShownOnOpening() {
        player("0181000008")
        // A deposit the session has not seen yet: the screen's own balance request brings it in.
        ServiceFactory.create(WalletApi::class.java, 60L).addDeposit(AddDepositParams(bankId = "1", amount = "200")).blockingFirst()
        val screen = AppHost.open(BetOneActivity::class.java)
        shows(screen, "MYR 700.00")
    }
}

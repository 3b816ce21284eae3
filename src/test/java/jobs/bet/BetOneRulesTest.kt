package jobs.bet

import app.bet.BetOneViewModel
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.Num
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.kinglotto4d.server.body.CustomPlaceBetParam
import app.ui.binding.ButtonInfoRowBinding
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppHost

@RunWith(RobolectricTestRunner::class)
class BetOneRulesTest {
    @After
    fun tearDown() {
        // Koin's global context outlives a test; stopping it lets the next test start its own.
        stopKoin()
    }

    /** Enters [number] with big [big] (cleared first), taps [option] (R, BOX or iBOX) and adds the round. */
    private fun BetOneActivity.round(number: String, big: String, option: android.view.View?) {
        binding.numberSetCardView.tap(); keys(number)
        binding.bigAmountTextView.tap()
        // tap(10) is a single press. Four deletes clear a carried amount of up to four characters,
        // such as "1.55".
        repeat(4) { binding.keypadInclude.keypadDelete.tap(10) }
        keys(big)
        option?.tap()
        binding.keypadInclude.keypadAdd.tap()
        // The number in the list shows that the round was added.
        shows(this, number)
    }

    private fun open(mobile: String, deposit: Int = 500): BetOneActivity {
        player(mobile, deposit)
        val screen = AppHost.open(BetOneActivity::class.java)
        // Three pools are listed, so the rules test can tick a third one.
        shows(screen, "Metro 4D", "Pearl 4D", "Tiger 4D")
        return screen
    }

    @Test
    fun subtotalsFollowReverseAndBoxAndTheTotalTheTickedPools() {
        val screen = open("0181000011")
        val b = screen.binding
        b.poolRecyclerView.tapRow(0)
        // 1122 boxed: 1 x 6 orderings.
        screen.round("1122", "1", b.boxTextView)
        // One pool ticked: 1 x 6 = 6.
        shows(screen, "MYR 6.00")
        // A second pool doubles the total.
        b.poolRecyclerView.tapRow(1)
        shows(screen, "MYR 12.00")
        // 5678 reversed: 1 x 2; 1112 boxed: 1 x 4 orderings; 1234 i-boxed: no multiplier.
        screen.round("5678", "1", b.rvTextView)
        screen.round("1112", "1", b.boxTextView)
        screen.round("1234", "1", b.iBoxTextView)
        // Per pool 6 + 2 + 4 + 1 = 13; two pools give 26.
        shows(screen, "MYR 26.00")
        b.poolRecyclerView.tapRow(2)
        // A third pool: 13 x 3 = 39.
        shows(screen, "MYR 39.00")
        // Unticking a pool takes its share off again.
        b.poolRecyclerView.tapRow(0)
        shows(screen, "MYR 26.00")
    }

    @Test
    fun aRoundNeedsTheWholeNumberAndAnAmountOfAtLeastTheMinimum() {
        val screen = open("0181000012")
        val b = screen.binding
        b.poolRecyclerView.tapRow(0)
        // Two of four digits ("." is no digit): the number is asked for.
        b.numberSetCardView.tap(); screen.keys("1.2")
        b.keypadInclude.keypadAdd.tap()
        assertTrue(toasted(screen.getString(R.string.please_input_the_bet_number)))
        // A fifth digit does not fit; with no amount the minimum-bet dialog shows.
        screen.keys("345")
        b.keypadInclude.keypadAdd.tap()
        assertTrue(AppHost.idleUntil { screen.getString(R.string.min_bet_is) in dialogTexts(screen) })
        // Its one button closes it.
        confirmDialog(screen)
        assertTrue(dialogTexts(screen).isEmpty())
        // 0.05 is below the 0.1 step of the server's bet limit; a third decimal is not taken.
        b.bigAmountTextView.tap(); screen.keys("0.05")
        b.keypadInclude.keypadAdd.tap()
        assertTrue(AppHost.idleUntil { screen.getString(R.string.min_bet_is) in dialogTexts(screen) })
        confirmDialog(screen)
        // Four deletes clear "0.05".
        repeat(4) { b.keypadInclude.keypadDelete.tap(10) }
        screen.keys("1.555")
        // The keypad keeps two decimals, so "1.555" stays "1.55".
        shows(screen, "1.55")
        b.keypadInclude.keypadAdd.tap()
        // Big 1.55 on one pool, with no small, totals 1.55.
        shows(screen, "1234", "MYR 1.55")
    }

    @Test
    fun poolsDrawTimeAndBalanceAreCheckedBeforeTheBetIsTaken() {
        val screen = open("0181000013", deposit = 100)
        val b = screen.binding
        shows(screen, "MYR 100.00")
        // 1234 boxed, big 5: 120 a pool.
        screen.round("1234", "5", b.boxTextView)
        // No pool is ticked yet, so betting is refused before anything else is checked.
        b.betButton.tap()
        assertTrue(toasted(screen.getString(R.string.please_select_pools)))
        b.poolRecyclerView.tapRow(0)
        // 5 x 24 = 120 on one pool, more than the 100 held.
        shows(screen, "MYR 120.00")

        // The server refuses a bet above the balance, and says why; nothing is taken.
        b.betButton.tap()
        val confirm = AppHost.open(BetOneConfirmationActivity::class.java, startedScreen(screen, BetOneConfirmationActivity::class.java))
        confirm.field<ButtonInfoRowBinding>("binding").confirmButton.tap()
        assertTrue(toasted("The bet total is more than your balance."))
        // The confirmation stays open after the refusal, so it can be reused below.
        assertFalse(confirm.isFinishing)
        assertEquals(100.0, serverBalance(), 0.001)

        // The draw closes while the screen is open: bet one and the confirmation refuse the pool.
        val vm = screen.field<Lazy<BetOneViewModel>>("viewModel\$delegate").value
        // A draw time one minute in the past, in seconds.
        val closed = Num(System.currentTimeMillis() / 1000 - 60)
        // copy() keeps only constructor properties, so the tick is set again and the pool still
        // counts as chosen.
        vm.selectedPools.onNext(ArrayList(vm.selectedPools.value!!.map { it!!.copy(drawDate = closed).apply { isSelected = it.isSelected } }))
        b.betButton.tap()
        assertTrue(toasted(screen.getString(R.string.pool_time_over)))
        // The parameters the first confirmation was opened with, so the confirmation's own time
        // check is reached with the same bet.
        val param = confirm.intent.getParcelableExtra("OBJECT", CustomPlaceBetParam::class.java)!!
        param.poolSide = ArrayList(param.poolSide!!.map { it.copy(drawDate = closed) })
        // Opened directly, because the form would refuse the closed pool before the confirmation
        // opens.
        val late = AppHost.open(BetOneConfirmationActivity::class.java, Intent().putExtra("OBJECT", param))
        late.field<ButtonInfoRowBinding>("binding").confirmButton.tap()
        assertTrue(toasted(late.getString(R.string.bet_time_have_expired)))
        assertEquals(100.0, serverBalance(), 0.001)
    }
}

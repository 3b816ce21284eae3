package jobs.bet

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomTextView
import com.evneren.kinglotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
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

@RunWith(RobolectricTestRunner::class)
class BetTwoJobTest {
    @After
    fun tearDown() {
        // Koin's global context outlives a test; stopping it lets the next test start its own.
        stopKoin()
    }

    /**
     * Row i is the i-th child of contentLayout; its etAmount holds the line's text.
     */
    private fun BetTwoActivity.row(i: Int) = binding.contentLayout.getChildAt(i).findViewById<EditText>(R.id.etAmount)!!

    /** Taps row [i] after its text, where a person taps to write on. */
    private fun BetTwoActivity.touchRow(i: Int) {
        val t = SystemClock.uptimeMillis()
        // The right edge puts the caret after the row's text.
        val x = row(i).width - 1f
        row(i).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1f, 0))
        row(i).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [keys] on the number keyboard ("N" is its Next key). */
    private fun BetTwoActivity.type(keys: String) = keys.forEach { c ->
        val k = binding.keyboard.binding
        // The index is the digit: label1 is the 0 key and label10 the 9 key.
        val digits = listOf(k.label1, k.label2, k.label3, k.label4, k.label5, k.label6, k.label7, k.label8, k.label9, k.label10)
        when (c) {
            '#' -> k.labelPound
            '*' -> k.labelStar
            'N' -> k.labelNext
            else -> digits[c - '0']
        }.also { assertTrue("key $c shown", it.isShown) }.tap(10)
    }

    /** Taps pool key [i] and then Next, as a person can only once the keys show with their labels. */
    private fun BetTwoActivity.pools(vararg keys: Int) {
        val list = binding.providerKeyboard.binding.recycler
        for (i in keys) {
            // A key counts only once it is shown and its label has loaded.
            assertTrue("pool key $i shown", AppHost.idleUntil {
                list.findViewHolderForAdapterPosition(i)?.itemView?.let { it.isShown && it.findViewById<TextView>(R.id.labelText)!!.text.isNotBlank() } == true
            })
            list.tapRow(i)
        }
        assertTrue(binding.providerKeyboard.binding.label.isShown)
        // The label is the pool keyboard's Next key; it must show before it is pressed.
        binding.providerKeyboard.binding.label.tap(10)
    }

    @Test
    fun betTwoRowsTypedCheckedAndBought() {
        player("0181000002")
        val screen = AppHost.open(BetTwoActivity::class.java)
        val b = screen.binding
        shows(screen, "1.", "D", "2.", "#", "50.")

        // The "#" row takes the pools from the pool keyboard, the next rows take numbers and stakes.
        screen.touchRow(1)
        screen.pools(0, 1)
        screen.type("1234#2#1N*567#1")
        // Pool keys 0 and 1 make "#MP", and Next moved to the following row.
        shows(screen, "#MP", "1234#2#1", "*567#1")
        // 1234: (2 + 1) x 2 pools; *567 boxed: 1 x 6 permutations x 2 pools.
        b.checkOrderTextView.tap()
        // 6 + 12 = 18.
        shows(screen, "MYR 18.00")
        b.buyButton.tap()
        val receipt = AppHost.open(OrderDetailActivity::class.java, startedScreen(screen, OrderDetailActivity::class.java))
        // 500 - 18 = 482.
        assertEquals(482.0, serverBalance(), 0.001)
        // The receipt shows the order's time, as the same order opened from history does.
        val time = receipt.findViewById<CustomTextView>(R.id.createdAtText)!!.binding.label
        val shape = Regex("$today \\d\\d:\\d\\d:\\d\\d")
        // The first wait does not fail by itself, so the assert below can report the text actually
        // shown.
        AppHost.idleUntil { time.text.matches(shape) }
        assertTrue(time.text.toString(), time.text.matches(shape))
    }

    @Test
    fun theOrderIsCheckedByTheScreenAndByTheServer() {
        player("0181000007", deposit = 100)
        val screen = AppHost.open(BetTwoActivity::class.java)
        val b = screen.binding
        shows(screen, "1.", "D", "2.", "#", "MYR 100.00")
        // Only the default "D" and "#" rows: nothing to check.
        b.checkOrderTextView.tap()
        // Only the default rows exist, so the screen refuses before anything reaches the server.
        assertTrue(toasted(screen.getString(R.string.bet_error_2_digits_must_contain)))

        screen.touchRow(1)
        screen.pools(0)
        // A one-digit number is no bet line: the server says which line.
        screen.type("5#1")
        b.checkOrderTextView.tap()
        assertTrue(toasted("Invalid bet line 5#1."))
        // Cleared and typed again, it prices at 200, above the balance: buying is refused.
        screen.binding.contentLayout.getChildAt(2).findViewById<android.view.View>(R.id.clearImageView)!!.tap()
        screen.type("1234#200")
        b.checkOrderTextView.tap()
        // 200 on one pool is 200, twice the balance.
        shows(screen, "1234#200", "MYR 200.00")
        b.buyButton.tap()
        assertTrue(toasted("The bet total is more than your balance."))
        // The refused buy leaves the wallet untouched.
        assertEquals(100.0, serverBalance(), 0.001)
    }
}

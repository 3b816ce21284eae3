package jobs.bet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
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
class BetThreeJobTest {
    @After
    fun tearDown() {
        // Koin's global context outlives a test; stopping it lets the next test start its own.
        stopKoin()
    }

    /** Types [keys] on the bet-three keyboard ("N" is its Next key, a new line; "P" pastes). */
    private fun BetThreeActivity.type(keys: String) = keys.forEach { c ->
        val k = binding.keyboard.binding
        // The index is the digit: label1 is the 0 key and label10 the 9 key.
        val digits = listOf(k.label1, k.label2, k.label3, k.label4, k.label5, k.label6, k.label7, k.label8, k.label9, k.label10)
        when (c) {
            '#' -> k.labelPound
            '*' -> k.labelStar
            'N' -> k.labelNext
            'P' -> k.icon3
            else -> digits[c - '0']
        }.tap(10)
    }

    @Test
    fun betThreeOrderWithDPrefixCheckedAndBought() {
        player("0181000004")
        val screen = AppHost.open(BetThreeActivity::class.java)
        val b = screen.binding
        // The pool list has a 3 pm pool, so the ABS card shows; the balance comes from the wallet.
        shows(screen, "MYR 500.00")
        // The ABS card shows only because the pool list includes a 3 pm pool.
        assertEquals(View.VISIBLE, b.absCardView.visibility)
        // Nothing typed: nothing to check, nothing to buy.
        b.checkOrderImageView.tap()
        assertTrue(toasted(screen.getString(R.string.empty_order_data)))
        b.buyButton.tap()
        assertTrue(toasted(screen.getString(R.string.no_number_selected)))

        val t = SystemClock.uptimeMillis()
        val x = b.inputText.width - 1f
        // A touch at the field's right edge, where a person taps to write after the text.
        b.inputText.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1f, 0))
        b.inputText.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The order always starts with the "D" (draw) row: a first key without it becomes "D".
        screen.type("1")
        assertEquals("D", b.inputText.text.toString())
        // Pools pasted ("#MP", two lines), then a number row and a boxed one typed.
        (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("pools", "\n#MP\n"))
        screen.type("P1234#2N*567#1")
        assertEquals("D\n#MP\n1234#2\n*567#1", b.inputText.text.toString())
        b.checkOrderImageView.tap()
        // 1234#2 costs 2; *567 boxed costs 1 x 6. That is 8 a pool, and two pools make 16.
        shows(screen, "MYR 16.00")
        b.buyButton.tap()
        startedScreen(screen, OrderDetailActivity::class.java)
        // 500 - 16 = 484.
        assertEquals(484.0, serverBalance(), 0.001)
    }
}

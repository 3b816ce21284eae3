package app.bet.handlers

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui.binding.KeyboardFormBinding
import com.evneren.kinglotto4d.module.bet.ui.activity.BetThreeActivity

/** A touch on the bet-three order field focuses it and shows the custom keyboard. */
class BetTouchListener(val activity: BetThreeActivity, val binding: KeyboardFormBinding) : View.OnTouchListener {
    /**
     * The touch is returned unhandled, so the field's own click handling still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only on release, so a press or drag alone does not open the keyboard.
        if (event.action == MotionEvent.ACTION_UP) {
            binding.inputText.requestFocus()
            activity.showKeyboardRelay.onNext(true)
        }
        // The field keeps handling the touch, so the cursor still moves.
        return false
    }
}

/*
 * Provides an on-screen bet keypad that types straight into the InputConnection it was given.
 * Apart from the collapse-click stream, it sends out no events of its own. Each tap first vibrates
 * briefly, and then the view id picks the action: backspace, paste from the clipboard, an empty
 * commit for collapse, or a lookup in keyValues for the text to commit. setInputConnection, or a
 * direct assignment to inputConnections, must happen before the first tap, or the lateinit read
 * throws.
 */
package com.evneren.kinglotto4d.common.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import com.evneren.kinglotto4d.R
import app.ui.binding.BetKeyboardBinding
import app.callbacks.VibrationPattern
import io.reactivex.rxjava3.core.Observable
import app.ui.throttleClicks

class CustomBetThreeKeyboard : LinearLayout, View.OnClickListener {

    /**
     * Maps a clicked view's id to the text it commits; it is filled once in init and read only in
     * the fallback branch of onClick.
     */
    private val keyValues = SparseArray<String>()
    lateinit var inputConnections: InputConnection
    /**
     * Declared before the init block, so the binding already exists when init attaches the
     * listeners. Inflating with this as the root attaches the layout to this view and returns
     * this, so the binding is bound to the keyboard itself.
     */
    val binding: BetKeyboardBinding = BetKeyboardBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.bet_keyboard, this)
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {

        binding.label2.setOnClickListener(this)
        binding.label3.setOnClickListener(this)
        binding.label4.setOnClickListener(this)
        binding.label5.setOnClickListener(this)
        binding.label6.setOnClickListener(this)
        binding.label7.setOnClickListener(this)
        binding.label8.setOnClickListener(this)
        binding.label9.setOnClickListener(this)
        binding.label10.setOnClickListener(this)
        binding.label1.setOnClickListener(this)
        binding.label12.setOnClickListener(this)
        binding.label13.setOnClickListener(this)
        binding.label11.setOnClickListener(this)
        binding.icon3.setOnClickListener(this)
        binding.icon2.setOnClickListener(this)
        binding.icon1.setOnClickListener(this)
        binding.label14.setOnClickListener(this)
        binding.labelPound.setOnClickListener(this)
        binding.labelStar.setOnClickListener(this)
        binding.labelNext.setOnClickListener(this)
        binding.keypadCollapseKeyboardImageView.setOnClickListener(this)

        // Every listener registered above except icon2, icon3 and the collapse image view has an
        // entry here, so the else branch in onClick finds text for each tap it gets; icon1 commits
        // "+" and label_next commits a newline.
        keyValues.put(R.id.label2, "1") // Key: view ID, Value: text committed on click
        keyValues.put(R.id.label3, "2")
        keyValues.put(R.id.label4, "3")
        keyValues.put(R.id.label5, "4")
        keyValues.put(R.id.label6, "5")
        keyValues.put(R.id.label7, "6")
        keyValues.put(R.id.label8, "7")
        keyValues.put(R.id.label9, "8")
        keyValues.put(R.id.label10, "9")
        keyValues.put(R.id.label1, "0")
        keyValues.put(R.id.label13, "D")
        keyValues.put(R.id.label14, "G")
        keyValues.put(R.id.label11, "N")
        keyValues.put(R.id.label12, "L")
        keyValues.put(R.id.label_pound, "#")
        keyValues.put(R.id.label_star, "*")
        keyValues.put(R.id.icon1, "+")
        keyValues.put(R.id.label_next, "\n")
    }

    /**
     * Each read of this property builds a new Observable from the collapse image view through
     * throttleClicks with 500L.
     */
    val toggleThrottleClick: Observable<Unit>
        get() = binding.keypadCollapseKeyboardImageView.throttleClicks(500L)

    override fun onClick(view: View) {

        // The vibration runs before the action on every tap, including taps that end up committing
        // nothing.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // From API 26 the effect from VibrationPattern is used; older devices fall back to a 10 ms
        // vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationPattern.createEffect())
        } else {
            // Deprecated in API 26
            @Suppress("DEPRECATION")
            vibrator.vibrate(10)
        }

        when (view.id) {
            R.id.icon2 -> {
                // Backspace: clear the selection or delete one character
                val selectedText = inputConnections.getSelectedText(0)
                // getSelectedText gives null or empty when nothing is selected, and then one
                // character before the cursor is removed; otherwise an empty commit replaces the
                // selection, e.g. "1234" with "34" selected becomes "12".
                if (selectedText.isNullOrEmpty()) {
                    // Delete one character before the cursor
                    inputConnections.deleteSurroundingText(1, 0)
                } else {
                    // Handle case if text is selected
                    inputConnections.commitText("", 1)
                }
                return
            }

            R.id.keypadCollapseKeyboardImageView -> {

                // Collapse only commits an empty string with cursor position 0 and returns; this
                // class hides no view itself.
                inputConnections.commitText("", 0)
                return

            }

            R.id.icon3 -> {
                // Only the first clip item is read. getText is null for a non-text item, and then
                // nothing is committed; a copied "1234" is committed in one piece with the cursor
                // after it.
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val pcd: ClipData? = cm.primaryClip
                val pastedText = if (pcd == null) {
                    null
                } else {
                    pcd.getItemAt(0)?.getText()
                }
                if (pastedText != null) {
                    inputConnections.commitText(pastedText.toString(), 1)
                }
                return
            }
            else -> {
                // keyValues.get returns null for an id with no entry, and TextUtils.isEmpty treats
                // null and "" alike, so such a tap only vibrates.
                val inValue = keyValues.get(view.id)
                if (!TextUtils.isEmpty(inValue)) {
                    inputConnections.commitText(inValue, 1)
                }
                return
            }
        }
    }

    /**
     * Must run before the first tap, because onClick reads the lateinit inputConnections without a
     * check.
     */
    fun setInputConnection(inputConnection: InputConnection) {
        inputConnections = inputConnection
    }
}

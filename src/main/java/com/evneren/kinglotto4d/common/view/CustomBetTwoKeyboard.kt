/*
 * Provides a second bet keypad that types into a given InputConnection and also reports its
 * actions through an injected EventSubscribeManager. Each tap vibrates first. Digit, letter and
 * symbol keys then commit their mapped text, and backspace deletes; after either, the whole field
 * text is read back and posted as a BET_TWO_KEYBOARD event with that text in the "STRING" extra.
 * The collapse and next keys commit nothing and only post their own event types.
 * setInputConnection must be called before the first tap.
 */
package com.evneren.kinglotto4d.common.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.manager.ActionEvent
import app.ui.binding.StatsPanelBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.callbacks.VibrationPattern
import app.support.EventSubscribeManager
import com.evneren.kinglotto4d.manager.ActionType

class CustomBetTwoKeyboard : LinearLayout, View.OnClickListener, KoinComponent {

    private val keyValues = SparseArray<String>()
    lateinit var inputConnections: InputConnection
    /**
     * Set in the constructor to the inflated stats_panel layout, not to this view.
     */
    lateinit var binding: StatsPanelBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Inflated with attachToRoot false and then added by hand, so the binding below is bound
        // to the child layout rather than to the keyboard.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.stats_panel, this, false)

        addView(view)

        binding = StatsPanelBinding.bind(view)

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
        binding.labelPound.setOnClickListener(this)
        binding.label13.setOnClickListener(this)
        binding.labelStar.setOnClickListener(this)
        binding.labelNext.setOnClickListener(this)
        binding.keypadCollapseKeyboardImageView.setOnClickListener(this)
        binding.icon2.setOnClickListener(this)
        binding.icon1.setOnClickListener(this)

        // Unlike the other keypad there are no L, N or G keys and no paste key. label_next has no
        // entry because onClick handles it before this lookup. Every other view registered above
        // has text here.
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
        keyValues.put(R.id.label_pound, "#")
        keyValues.put(R.id.label_star, "*")
        keyValues.put(R.id.icon1, "+")
    }

    /**
     * Declared after the constructor, but Koin resolves it lazily on first access, so the lookup
     * happens on the first click rather than at construction.
     */
    private val eventSubscribeManager: EventSubscribeManager by inject()

    override fun onClick(view: View) {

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
                if (selectedText.isNullOrEmpty()) {
                    // Delete one character before the cursor
                    inputConnections.deleteSurroundingText(1, 0)
                } else {
                    // Handle case if text is selected
                    inputConnections.commitText("", 1)
                }

                // After handling the input, get the updated text and publish it
                val updatedText = inputConnections.getExtractedText(ExtractedTextRequest(), 0)?.text?.toString() ?: return
                // When the editor returns no extracted text, the elvis return above skips the
                // event. Otherwise the full text after the delete is sent, e.g. "123" with the
                // cursor at the end gives "12".
                eventSubscribeManager.dispatch(ActionEvent(ActionType.BET_TWO_KEYBOARD,Intent().apply {
                    putExtra("STRING",updatedText)
                }))

                return
            }

            R.id.keypadCollapseKeyboardImageView -> {

                // Only an event is posted here; unlike the other keypad, nothing is committed to
                // the input connection.
                eventSubscribeManager.dispatch(ActionEvent(ActionType.BET_TWO_KEYBOARD_COLLAPSE))
                return

            }

            R.id.label_next -> {

                // Next posts its own event and commits no newline.
                eventSubscribeManager.dispatch(ActionEvent(ActionType.BET_TWO_KEYBOARD_NEXT))
                return

            }

            else -> {
                val inValue = keyValues.get(view.id)
                // Every view that is registered in the constructor and reaches this branch has an
                // entry, so inValue is non-null here.
                inputConnections.commitText(inValue, 1)
                val updatedText = inputConnections.getExtractedText(ExtractedTextRequest(), 0)?.text?.toString() ?: return
                // Example: for a field holding "12" with the cursor at the end, tapping label4
                // commits "3", and "123" is posted.
                eventSubscribeManager.dispatch(ActionEvent(ActionType.BET_TWO_KEYBOARD,Intent().apply {
                    putExtra("STRING",updatedText)
                }))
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

// The bus posts under this name here.
private fun EventSubscribeManager.dispatch(event: ActionEvent) = postEvent(event)

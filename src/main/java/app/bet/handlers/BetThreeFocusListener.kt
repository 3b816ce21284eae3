/*
 * Reacts to focus changes, with the mode deciding what the target is and what happens. Mode 0
 * links the form's keyboard to its input field, mode 1 hides the soft keyboard once no field in a
 * group has focus, and any other mode calls t on a c_2 target with the result of its u.
 */
package app.bet.handlers

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.ui.binding.KeyboardFormBinding
import com.google.android.material.textfield.c_2

/**
 * [android.view.View.OnFocusChangeListener] handler; [mode] selects the behaviour.
 */
class BetThreeFocusListener(
    val target: Any,
    val mode: Int
) : View.OnFocusChangeListener {

    @Suppress("UNCHECKED_CAST")
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                val binding = target as KeyboardFormBinding
                // Only gaining focus matters here; a fresh EditorInfo builds the input connection
                // that is handed to the keyboard.
                if (hasFocus) {
                    val ic = binding.inputText.onCreateInputConnection(EditorInfo())
                    binding.keyboard.setInputConnection(ic)
                }
            }
            1 -> {
                val editTexts = target as Array<EditText>
                // The return exits onFocusChange, so the soft keyboard is hidden only when no
                // field in the array still has focus.
                editTexts.forEach { if (it.hasFocus()) return }
                ContextCompat.getSystemService(view!!.context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            else -> {
                val delegate = target as c_2
                delegate.t(delegate.u())
            }
        }
    }
}

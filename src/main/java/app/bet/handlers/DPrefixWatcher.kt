/*
 * Makes the form's input text always begin with "D" by rewriting it on every text change.
 */
package app.bet.handlers

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.KeyboardFormBinding

// Keeps the input text prefixed with "D".
class DPrefixWatcher(val binding : KeyboardFormBinding) : TextWatcher {
    override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int) {
        val et = binding.inputText
        // setText here fires onTextChanged again; the rewritten text then starts with "D", so the
        // recursion stops after one step.
        if (et.text.startsWith("D").not()) {
            // Text shorter than two characters becomes just "D", while longer text such as "12"
            // becomes "D12".
            if ((et.length()) < 2) {
                et.setText("D")
            } else {
                et.setText("D${et.text}")
            }
            et.setSelection(et.length())
        }
    }

    override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int) {
        
    }

    override fun afterTextChanged(s : Editable?) {
        
    }
}

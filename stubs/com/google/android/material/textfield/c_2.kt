// Stand-in for a Material text-field internal (the end-icon delegate) that the merged classes name: only the members used.
package com.google.android.material.textfield

import android.widget.EditText

class c_2(private val editText: EditText, private val endIcon: android.view.View) {
    /** Whether the end icon should show: the field has focus and text. */
    fun u(): Boolean = editText.hasFocus() && editText.text.isNotEmpty()

    fun t(visible: Boolean) {
        endIcon.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }
}

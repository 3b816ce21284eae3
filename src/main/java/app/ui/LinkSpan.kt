package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.callback.CallbackDispatcher

class LinkSpan(mode: Int, callback: CallbackDispatcher, view: View) : ClickableSpan() {
    private val mode: Int
    private val view: View
    private val callback: CallbackDispatcher

    init {
        this.view = view
        this.callback = callback
        this.mode = mode
    }

    override fun onClick(widget: View) {
        // Only mode 0 reacts. Clicks in any other mode are ignored.
        if (mode == 0) {
            // Passes the view given at construction, not the clicked widget.
            callback.invoke(view)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // keeps the text's own style instead of the default link colour and underline
    }
}

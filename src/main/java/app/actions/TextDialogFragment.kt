/*
 * Shows a cancelable text panel: onCreate keeps the "STRING" argument, and onViewCreated formats
 * it into the text view with link clicks enabled.
 */
package app.actions

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.TextFormatUtil
import app.screens.BaseBindingFragment
import app.ui.binding.SimpleTextBinding2

class TextDialogFragment : BaseBindingFragment<SimpleTextBinding2>() {
    var text: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SimpleTextBinding2 {
        return SimpleTextBinding2.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { text = it.getString("STRING") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true

            val text = binding!!.text
            // A missing argument leaves the text null; otherwise the TextFormatUtil output is set,
            // and LinkMovementMethod makes any link spans in it clickable.
            text.text = this@TextDialogFragment.text?.let { TextFormatUtil.format(it) }
            text.movementMethod = LinkMovementMethod.getInstance()
    }
}

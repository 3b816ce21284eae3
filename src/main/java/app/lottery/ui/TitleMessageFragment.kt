/*
 * Inflates one text row, writes the message from the arguments into it and binds a click on the
 * root view to a ResultHandler, subscribed in the fragment's disposeBag.
 */
package app.lottery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.callback.ResultHandler
import app.screens.BaseBindingFragment
import app.support.EventSubscribeManager
import app.ui.LiveDataFactory
import app.ui.binding.LabelRowBinding
import com.evneren.kinglotto4d.R
import com.google.android.material.textview.MaterialTextView
import org.koin.android.ext.android.inject

/** A message dialog ("STRING"); a tap asks for a BO refresh and closes it (ResultHandler 14). */
class TitleMessageFragment : BaseBindingFragment<LabelRowBinding>() {

    /**
     * Resolved from Koin only when the Lazy is first read; no code in this class reads it.
     */
    val eventManager: Lazy<EventSubscribeManager> = inject()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LabelRowBinding {
        val root = inflater.inflate(R.layout.item_text, container, false) as LinearLayout
        return LabelRowBinding(root, root.findViewById<MaterialTextView>(R.id.labelText)!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing STRING argument sets null, which the text view shows as empty.
        binding?.labelText?.text = arguments?.getString("STRING")
        // The click is bound on the root, so a tap anywhere on the row counts, and the
        // subscription ends with disposeBag.
        LiveDataFactory.bindClick(view, disposeBag, ResultHandler(this, 14))
    }
}

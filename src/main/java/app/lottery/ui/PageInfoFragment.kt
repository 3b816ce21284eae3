/*
 * Inflates a single text row and shows a numbered page label, whose number is the page index from
 * the arguments plus one.
 */
package app.lottery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.screens.BaseBindingFragment2
import app.ui.binding.LabelRowBinding
import com.evneren.kinglotto4d.R
import com.google.android.material.textview.MaterialTextView

/**
 * One page of the how-to-earn walkthrough; the page index comes under "INT".
 */
class PageInfoFragment : BaseBindingFragment2<LabelRowBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LabelRowBinding {
        val root = inflater.inflate(R.layout.item_text, container, false) as LinearLayout
        return LabelRowBinding(root, root.findViewById<MaterialTextView>(R.id.labelText)!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle gives index 0, and getInt also returns 0 for an absent key, so both
        // cases show page 1.
        val index = arguments?.getInt("INT") ?: 0
        // Index 2, for example, is shown as page 3 in the how_to_earn_page string.
        binding.labelText.text = getString(R.string.how_to_earn_page, index + 1)
    }
}

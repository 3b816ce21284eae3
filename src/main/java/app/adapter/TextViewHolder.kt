package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.screens.BaseViewHolder
import app.ui.binding.LabelRowBinding
import com.evneren.kinglotto4d.R
import com.google.android.material.textview.MaterialTextView

class TextViewHolder(val binding: LabelRowBinding) : BaseViewHolder(binding) {
    companion object {
        /** A holder on a new item_text row, for the lists that show one label per item. */
        fun create(parent: ViewGroup): TextViewHolder {
            // The cast and the !! need item_text to have a LinearLayout root holding a
            // MaterialTextView with id labelText; otherwise create throws.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false) as LinearLayout
            return TextViewHolder(LabelRowBinding(itemView, itemView.findViewById<MaterialTextView>(R.id.labelText)!!))
        }
    }
}

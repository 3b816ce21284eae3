/*
 * Shows a list of strings with one MaterialTextView per row. onCreateViewHolder inflates the row
 * and wraps the text view in a LabelRowBinding held by a TextViewHolder. onBindViewHolder copies
 * the item at the bound position into that view.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.screens.BaseListAdapter
import app.ui.binding.LabelRowBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView

class TextAdapter : BaseListAdapter<String>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(2131427490, parent, false)
        // Only one child view is required here, so no missingId tracking is needed, and the
        // exception names that single ID.
        val labelText = ViewBindings.findChildViewById(itemView, 2131231232) as MaterialTextView?
        if (labelText == null) {
            throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(2131231232),
            )
        }
        val layout = itemView as LinearLayout
        return TextViewHolder(
            LabelRowBinding(layout, labelText),
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as TextViewHolder
        val item = items[position]
        // The string is shown as it is, with no formatting or resource lookup.
        viewHolder.binding.labelText.text = item
    }
}

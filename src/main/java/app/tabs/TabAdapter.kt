/*
 * Keeps the rank list and the selected position in the base adapter, and setData and
 * setSelectedPosition forward to it. Each bind colours a label by comparing its position with
 * selectedPosition.
 */
package app.tabs

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextViewHolder
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.Rank

/**
 * The rank tabs of the package picker: one label per rank, the selected one in the primary colour.
 */
class TabAdapter : BaseListAdapter<Rank>() {

    fun setData(list: ArrayList<Rank>?) = replaceItems(list)

    fun setSelectedPosition(position: Int) = updateSelectedPosition(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TextViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val label = (holder as TextViewHolder).binding.labelText
        label.text = items[position].rankName
        // Only the row at selectedPosition gets colorPrimary; with position 2 selected, rows 0, 1
        // and 3 use colorDisableText.
        val color = if (selectedPosition == position) R.color.colorPrimary else R.color.colorDisableText
        label.setTextColor(ContextCompat.getColor(label.context, color))
    }
}

/*
 * Shows summary figures in four-text rows using only the first two cells: the label and the
 * value's string form. setData replaces the items, and the other two cells stay as the layout
 * inflates them.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import app.ui.binding.FourTextRowBinding
import app.ui.viewholder.HistoryViewHolder
import com.evneren.kinglotto4d.server.response.SummaryData

/**
 * The affiliate summary figures, a label and its value per cell.
 */
class AdapterModel : BaseListAdapter<SummaryData>() {

    fun setData(list: ArrayList<SummaryData>?) = replaceItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HistoryViewHolder(FourTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = (holder as HistoryViewHolder).binding
        binding.firstText.text = items[position].label
        // A null value leaves the second cell empty.
        binding.secondText.text = items[position].value?.toString()
    }
}

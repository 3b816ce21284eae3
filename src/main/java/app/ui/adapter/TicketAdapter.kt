/*
 * Shows a list of CommRateData in four-text rows held by HistoryViewHolder. setData passes a new
 * list to the base adapter, and each bind writes one item's fields into the reused row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import app.ui.binding.FourTextRowBinding
import app.ui.viewholder.HistoryViewHolder
import com.evneren.kinglotto4d.server.response.CommRateData

/**
 * A group's commission rates: title, value, the owner's rate and the downline's rate per row.
 */
class TicketAdapter : BaseListAdapter<CommRateData?>() {

    fun setData(list: ArrayList<CommRateData?>?) = replaceItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HistoryViewHolder(FourTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = (holder as HistoryViewHolder).binding
        val item = items[position]
        binding.firstText.text = item?.title
        binding.secondText.text = item?.value
        // A null rate gives null text rather than a lone "%", and a null item blanks all four
        // texts of a reused row. A rate of 12 reads "12%".
        binding.thirdText.text = item?.commRate?.let { "$it%" }
        binding.fourthText.text = item?.downlineCommRate?.let { "$it%" }
    }
}

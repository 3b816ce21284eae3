/*
 * Shows commission plan rates in four-text rows and marks the selected row with a tick. setData
 * replaces the rows, setSelectedItem moves the selection, and itemClicks exposes the base
 * adapter's clickSubject.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import app.ui.binding.FourTextRowBinding
import app.ui.viewholder.HistoryViewHolder
import com.evneren.kinglotto4d.server.response.SideCommRate
import io.reactivex.rxjava3.core.Observable

/**
 * The rates of a new commission plan: title, the default rate and the plan's rate; the selected
 * row is marked.
 */
class PlanAdapter : BaseListAdapter<SideCommRate?>() {

    val itemClicks: Observable<Int> get() = clickSubject

    fun setData(list: ArrayList<SideCommRate?>?) = replaceItems(list)

    fun setSelectedItem(position: Int) = updateSelectedPosition(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HistoryViewHolder(FourTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = (holder as HistoryViewHolder).binding
        val item = items[position]
        binding.firstText.text = item?.title
        // Rates get a percent sign appended, so 5 shows as "5%"; a missing rate leaves the cell
        // empty.
        binding.secondText.text = item?.defaultComm?.let { "$it%" }
        binding.thirdText.text = item?.sideCommPlan?.commRate?.let { "$it%" }
        // The fourth cell is cleared on unselected rows, so a recycled holder never keeps an old
        // tick.
        binding.fourthText.text = if (position == selectedPosition) "\u2713" else ""
    }
}

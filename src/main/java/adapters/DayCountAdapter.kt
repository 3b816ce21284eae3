/*
 * Shows each item followed by "D" as a label row. setSelectedPosition moves the selection, and the
 * selected row is marked selected and drawn at full opacity while the others are half transparent.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextViewHolder
import app.screens.BaseListAdapter
import io.reactivex.rxjava3.core.Observable

/** The number lengths offered (3D, 4D...); the chosen one is drawn solid. */
class DayCountAdapter : BaseListAdapter<Any?>() {

    val itemClickEvent: Observable<Int> = clickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val label = (holder as TextViewHolder).binding.labelText
        // The item's string form is used as it is, so 4 shows as "4D" and a null item as "nullD".
        label.text = "${items[position]}D"
        label.isSelected = position == selectedPosition
        holder.itemView.alpha = if (position == selectedPosition) 1.0f else 0.5f
    }

    fun setSelectedPosition(position: Int) = updateSelectedPosition(position)
}

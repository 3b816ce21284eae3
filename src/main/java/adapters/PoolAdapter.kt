/*
 * Shows pools as label rows, named by name or else by gameCode. Each pool's isSelected flag holds
 * its tick, and saveState and restoreState carry those flags across recreation as a boolean array
 * in the order of items.
 */
package adapters

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextViewHolder
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.server.response.Pool
import io.reactivex.rxjava3.core.Observable

/** The pools of the chosen provider on the bet-one screen; a tap ticks or unticks one. */
class PoolAdapter : BaseListAdapter<Pool?>() {

    val itemClickEvent: Observable<Int> = clickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val pool = items[position]
        val label = (holder as TextViewHolder).binding.labelText
        label.text = pool?.name ?: pool?.gameCode
        // Ticked pools are drawn solid, the others faded.
        label.isSelected = pool?.isSelected == true
        holder.itemView.alpha = if (pool?.isSelected == true) 1.0f else 0.5f
    }

    fun saveState(outState: Bundle) {
        // Null pools are saved as false, so the array keeps one entry per row.
        outState.putBooleanArray(STATE_KEY, items.map { it?.isSelected == true }.toBooleanArray())
    }

    fun restoreState(savedInstanceState: Bundle) {
        // Saved entries beyond the current list are skipped, and rows past the saved array keep
        // their flag; the full rebind then redraws every tick.
        savedInstanceState.getBooleanArray(STATE_KEY)?.forEachIndexed { i, selected -> items.getOrNull(i)?.isSelected = selected }
        notifyDataSetChanged()
    }

    companion object {
        const val STATE_KEY = "POOL_SELECTED"
    }
}

/*
 * Shows the list picker's rows as text rows with an optional leading drawable. setData replaces
 * the rows, addData passes new rows to addItems, and a list of plain strings becomes one row per
 * label.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextViewHolder
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.base.SpinnerModelListData
import io.reactivex.rxjava3.core.Observable

/**
 * The rows of the list picker; [itemClick] gives the tapped position.
 */
class PickerAdapter : BaseListAdapter<SpinnerModelListData>() {
    val itemClick: Observable<Int> get() = clickSubject

    fun setData(list: ArrayList<SpinnerModelListData>) = replaceItems(list)

    fun addData(list: ArrayList<SpinnerModelListData>) = addItems(list)

    /** Replaces the rows with one plain-text row per label (ResultListener kind 12). */
    @JvmName("replaceLabels")
    fun replaceItems(labels: ArrayList<String>) = replaceItems(ArrayList(labels.map { SpinnerModelListData(labelText = it) }))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val label = (holder as TextViewHolder).binding.labelText
        val item = items[position]
        // A plain labelText wins over the labelId resource, and with neither the row shows no
        // text.
        label.text = item.labelText ?: item.labelId?.let { label.context.getString(it) }
        // A null drawable leaves the row without an icon at its start.
        label.setCompoundDrawablesRelativeWithIntrinsicBounds(item.drawable, null, null, null)
    }
}

/*
 * Lists the launcher name and icon choices as text rows, each with its icon at the start and its
 * name from a string resource. The rows are BaseListAdapter's items, which setData replaces. The
 * row at selectedPosition is drawn selected in the primary colour, and the other rows in the
 * disabled text colour.
 */
package adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextViewHolder
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.CustomAppNameAndIcon
import io.reactivex.rxjava3.core.Observable

/**
 * The launcher name and icon choices; the previewed one is marked, [click] gives the tapped
 * position.
 */
class CustomAppNameAdapter : BaseListAdapter<CustomAppNameAndIcon>() {
    val click: Observable<Int> get() = clickSubject

    /**
     * Keeps only the CustomAppNameAndIcon entries of a list of any element type, so other entries
     * are dropped instead of failing a cast.
     */
    fun setData(list: ArrayList<*>) = replaceItems(ArrayList(list.filterIsInstance<CustomAppNameAndIcon>()))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val label = (holder as TextViewHolder).binding.labelText
        val item = items[position]
        label.text = item.appNameTextId?.let { label.context.getString(it) }
        label.setCompoundDrawablesRelativeWithIntrinsicBounds(item.drawableId?.let { ContextCompat.getDrawable(label.context, it) }, null, null, null)
        label.isSelected = selectedPosition == position
        label.setTextColor(ContextCompat.getColor(label.context, if (selectedPosition == position) R.color.colorPrimary else R.color.colorDisableText))
    }
}

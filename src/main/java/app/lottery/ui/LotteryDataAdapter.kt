/*
 * Shows each string of the list as one text row, reading from the base adapter's items, which
 * setData replaces.
 */
package app.lottery.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextViewHolder
import app.screens.BaseListAdapter

/** The prize numbers of one result (participation or consolation), one label each. */
class LotteryDataAdapter : BaseListAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs first; the row then shows the string at this position from the list
        // that setData last passed in.
        super.onBindViewHolder(holder, position)
        (holder as TextViewHolder).binding.labelText.text = items[position]
    }

    fun setData(list: ArrayList<String>?) = replaceItems(list)
}

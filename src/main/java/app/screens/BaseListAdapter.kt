/*
 * Keeps an adapter's items in a list and reports clicks and long clicks by item position. Each
 * bind attaches listeners for that position. Every change to the list or the selection redraws all
 * rows through notifyDataSetChanged.
 */
package app.screens

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.subjects.EventSubject
import app.ui.LiveDataFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        CompositeDisposable()
    }

    val items: ArrayList<T> = arrayListOf()

    val spanCount = 1

    @JvmField val clickSubject: EventSubject<Int> = LiveDataFactory.createEvent()

    @JvmField val longClickSubject: EventSubject<Int> = LiveDataFactory.createEvent()

    var selectable: Boolean = false

    var selectedPosition: Int? = null

    /**
     * Final, so the row count always matches items.
     */
    final override fun getItemCount(): Int = items.size

    /**
     * A subclass that overrides this must call super, or its rows get no click listeners. Each
     * listener holds the position from the time of binding, and the full redraw after every change
     * rebinds them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder.itemView.setOnClickListener(ItemClickListener(this, position))
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this, position))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedPosition(position: Int?) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(submitItems: ArrayList<T>?) {
        // A null list counts as empty, but the adapter is still notified.
        val newItems = submitItems ?: arrayListOf()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(submitItems: ArrayList<T>?) {
        // Clearing first means a null argument leaves the adapter empty.
        items.clear()
        val newItems = submitItems ?: arrayListOf()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}

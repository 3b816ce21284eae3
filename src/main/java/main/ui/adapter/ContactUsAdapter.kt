package main.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextViewHolder
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.server.response.ContactUs
import io.reactivex.rxjava3.core.Observable

/**
 * The contact channels of Contact Us, one label per row; [click] gives the tapped position.
 */
class ContactUsAdapter : BaseListAdapter<ContactUs?>() {
    val click: Observable<Int> get() = clickSubject

    /** Replaces the rows with the ContactUs entries of a list of any element type. */
    @JvmName("replaceAny")
    fun replaceItems(list: ArrayList<*>) = super.replaceItems(ArrayList<ContactUs?>(list.filterIsInstance<ContactUs>()))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as TextViewHolder).binding.labelText.text = items[position]?.let { "${it.label}: ${it.value}" }
    }
}

package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.server.response.ContactUs
import io.reactivex.rxjava3.core.Observable

/**
 * The live-chat channels, one label per row; [itemClicks] gives the tapped channel's link.
 */
class CategoryAdapter : BaseListAdapter<ContactUs?>() {
    /**
     * A null entry or a null value emits nothing, so subscribers only ever get a non-null string.
     */
    val itemClicks: Observable<String> get() = clickSubject.flatMap { Observable.fromIterable(listOfNotNull(items[it]?.value)) }

    fun setItems(list: ArrayList<ContactUs?>?) = super.replaceItems(list)

    /** Replaces the rows with the ContactUs entries of a list of any element type. */
    @JvmName("replaceAny")
    fun replaceItems(list: ArrayList<*>) = super.replaceItems(ArrayList<ContactUs?>(list.filterIsInstance<ContactUs>()))

    /**
     * Every channel row uses the same one-label holder, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as TextViewHolder).binding.labelText.text = items[position]?.label
    }
}

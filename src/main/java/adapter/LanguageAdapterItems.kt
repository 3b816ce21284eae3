package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextViewHolder
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.server.response.Language
import io.reactivex.rxjava3.core.Observable

/**
 * The languages of the master data, one label per row; [itemClick] gives the tapped position.
 */
class LanguageAdapterItems : BaseListAdapter<Language?>() {
    /**
     * Each emission is the tapped position in items.
     */
    val itemClick: Observable<Int> get() = clickSubject

    /**
     * The list, null or not, goes as is to the base replaceItems. Null entries stay as rows and
     * bind an empty label.
     */
    fun setData(list: ArrayList<Language?>?) = super.replaceItems(list)

    /** Replaces the rows with the Language entries of a list of any element type. */
    @JvmName("replaceAny")
    fun replaceItems(list: ArrayList<*>) = super.replaceItems(ArrayList<Language?>(list.filterIsInstance<Language>()))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as TextViewHolder).binding.labelText.text = items[position]?.label
    }
}

package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextViewHolder
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.server.response.PromotionCover

/**
 * The promotions, one row each with the name and the short text; a tap goes to clickSubject.
 */
class PromotionAdapter : BaseListAdapter<PromotionCover?>() {
    /** Replaces the rows with the PromotionCover entries of a list of any element type. */
    @JvmName("replaceAny")
    fun replaceItems(list: ArrayList<*>) = super.replaceItems(ArrayList<PromotionCover?>(list.filterIsInstance<PromotionCover>()))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder.create(parent)

    /**
     * A null PromotionCover binds no text. Otherwise the first line is the name and the second is
     * subContent or nothing, e.g. "Promo\n".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as TextViewHolder).binding.labelText.text = items[position]?.let { "${it.name}\n${it.subContent.orEmpty()}" }
    }
}

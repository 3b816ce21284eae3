/*
 * Shows each provider model's poolImage as a 32 dp square Fresco image in a plain anonymous
 * holder; this adapter exposes no click stream.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import com.evneren.kinglotto4d.base.PoolProviderModel
import com.facebook.drawee.view.SimpleDraweeView

/** The pool logos of one provider row in the provider picker. */
class PoolProviderAdapter : BaseListAdapter<PoolProviderModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 32 dp in pixels, for example 64 px at density 2.
        val size = (32 * parent.resources.displayMetrics.density).toInt()
        val image = SimpleDraweeView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.itemView as SimpleDraweeView).setImageURI(items[position].poolImage)
    }
}

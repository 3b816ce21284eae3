/*
 * Shows each url as a square Fresco image, and exposes the base adapter's clickSubject as
 * itemClickEvent.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import app.screens.BaseListAdapter
import io.reactivex.rxjava3.core.Observable

/** A row or grid of pool logos by url. */
class LogoImageAdapter : BaseListAdapter<String?>() {

    val itemClickEvent: Observable<Int> = clickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The side is 32 dp converted to pixels, so on a density-3 screen it is 96 px.
        val size = (32 * parent.resources.displayMetrics.density).toInt()
        val image = SimpleDraweeView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
        // An anonymous holder is enough because binding only needs itemView.
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.itemView as SimpleDraweeView).setImageURI(items[position])
    }
}

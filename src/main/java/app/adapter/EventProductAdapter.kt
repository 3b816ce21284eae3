/*
 * Shows EventProduct rows, each with a background image and a logo loaded by URI into two
 * SimpleDraweeViews. replaceItems takes an untyped list and passes only its EventProduct elements
 * to the base replaceItems. On bind, the row at adapter position 0 gets a fixed 200 by 90 dp size
 * with 20 dp side margins. Every other row gets back the layout params its container had when that
 * holder was first bound, which defaultLayoutParams remembers per holder. The holder's updateView
 * runs after each bind and again whenever a row is attached to the window.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.screens.BaseListAdapter
import app.ui.binding.DoubleImageBinding
import androidx.viewbinding.ViewBindings
import com.evneren.kinglotto4d.server.response.EventProduct
import com.facebook.drawee.view.SimpleDraweeView
import java.util.WeakHashMap

class EventProductAdapter : BaseListAdapter<EventProduct?>() {

    /**
     * Weak keys let a holder that RecyclerView drops be collected without this map keeping it
     * alive. Each value is the container's params captured on that holder's first bind.
     */
    private val defaultLayoutParams = WeakHashMap<RecyclerView.ViewHolder, ViewGroup.LayoutParams>()

    /** Replaces the rows with the EventProduct entries of a list of any element type (ActionDispatcher kind 12). */
    @JvmName("replaceAny")
    fun replaceItems(list: ArrayList<*>?) = super.replaceItems(ArrayList<EventProduct?>(list.orEmpty().filterIsInstance<EventProduct>()))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(2131427483, parent, false)
        // missingId follows the lookup in progress, so the exception names the first of the two
        // images that was not found.
        var missingId = 2131230873
        val firstImage = ViewBindings.findChildViewById(itemView, 2131230873) as SimpleDraweeView?
        if (firstImage != null) {
            missingId = 2131231173
            val secondImage = ViewBindings.findChildViewById(itemView, 2131231173) as SimpleDraweeView?
            if (secondImage != null) {
                val layout = itemView as RelativeLayout
                return EventProductViewHolder(
                    DoubleImageBinding(layout, firstImage, secondImage, layout)
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as EventProductViewHolder
        val dimensions = viewHolder.dimensionsLazy
        val eventProduct = items[position]
        val binding = viewHolder.binding

        // getOrPut runs before the params are replaced below, so it stores the container's
        // original params even when the holder's first bind is at position 0.
        val defaultParams = defaultLayoutParams.getOrPut(viewHolder) { binding.container.layoutParams }

        // First item gets a fixed size with side margins
        if (viewHolder.bindingAdapterPosition == 0) {

            val container = binding.container

            // dpToPx converts the 200 by 90 dp size to pixels for this device, and the same
            // conversion is used for the 20 dp margins.
            val layoutParams = LinearLayout.LayoutParams(
                dimensions.value.dpToPx(200.0f),
                dimensions.value.dpToPx(90.0f)
            )

            layoutParams.setMargins(
                dimensions.value.dpToPx(20.0f),
                0,
                dimensions.value.dpToPx(20.0f),
                0
            )

            container.layoutParams = layoutParams

        } else {
            // Restoring the stored params undoes the fixed size when a holder that once showed
            // position 0 is reused for another row.
            binding.container.layoutParams = defaultParams
        }
        // A null eventProduct gives null for both the background and the logo URI.
        binding.firstImage.setImageURI(eventProduct?.background)
        binding.secondImage.setImageURI(eventProduct?.logo)


        // Runs after the images are set, and is also run again from onViewAttachedToWindow.
        viewHolder.updateView()
    }

    /**
     * Lets updateView run for rows that come back on screen without a fresh bind; holders of any
     * other type are ignored.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is EventProductViewHolder) {
            holder.updateView()
        }
    }
}

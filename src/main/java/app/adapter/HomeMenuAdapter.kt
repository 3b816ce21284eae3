/*
 * Shows the home menu as rows of an icon and a label, each built from a HomeMenuModel.
 * onCreateViewHolder inflates a row, finds its image and text views and wraps them in an
 * ImageTextBinding held by a HomeMenuViewHolder. It throws if either view is missing.
 * onBindViewHolder turns the model's string resource ID into label text and its drawable ID into
 * the icon.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.screens.BaseListAdapter
import app.ui.binding.ImageTextBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.module.home.model.HomeMenuModel
import com.google.android.material.textview.MaterialTextView

class HomeMenuAdapter : BaseListAdapter<HomeMenuModel>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(2131427484, parent, false)
        // missingId follows the lookup in progress, so the exception names the first view that was
        // not found.
        var missingId = 2131231214
        val image = ViewBindings.findChildViewById(itemView, 2131231214) as ImageView?
        if (image != null) {
            missingId = 2131231691
            val text = ViewBindings.findChildViewById(itemView, 2131231691) as MaterialTextView?
            if (text != null) {
                val layout = itemView as LinearLayout
                return HomeMenuViewHolder(
                    ImageTextBinding(layout, image, text),
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId),
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as HomeMenuViewHolder
        val item = items[position]
        val binding = viewHolder.binding
        // A null item or null labelId sets the label to null, which clears any text left from an
        // earlier row on a reused holder.
        binding.text.text = item?.labelId?.let { labelId ->
            binding.root.context.getString(labelId)
        }
        // For a null item or a missing iconDrawableId, the row falls back to ic_home_promotion.
        // The drawable is loaded with the appConfig context rather than the row view's own
        // context.
        binding.image.setImageDrawable(

            ContextCompat.getDrawable(
                viewHolder.appConfig().context,
                item?.iconDrawableId ?: R.drawable.ic_home_promotion,
            ),
        )
    }
}

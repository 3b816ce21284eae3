/*
 * Shows a list of Announcements as numbered cards. onCreateViewHolder inflates a row, finds its
 * title text view and card view by ID, and wraps them in a TextCardBinding held by an
 * AnnouncementViewHolder. onBindViewHolder writes the row's one-based number into the title
 * instead of any field of the item. It then colors the card according to whether the row matches
 * selectedPosition.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.screens.BaseListAdapter
import app.ui.binding.TextCardBinding
import androidx.viewbinding.ViewBindings
import com.evneren.kinglotto4d.server.response.Announcements
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class AnnouncementAdapter : BaseListAdapter<Announcements>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(2131427464, parent, false)
        // missingId follows the lookup in progress, so the exception below names whichever of the
        // two views was not found first.
        var missingId = 2131230858
        val title = ViewBindings.findChildViewById(itemView, 2131230858) as MaterialTextView?
        if (title != null) {
            missingId = 2131231663
            val card = ViewBindings.findChildViewById(itemView, 2131231663) as MaterialCardView?
            if (card != null) {
                val layout = itemView as LinearLayout
                return AnnouncementViewHolder(
                    TextCardBinding(layout, title, card),
                )
            }
        }
        // Reached only when the title or the card is absent; the message gives the resource name
        // of the ID that failed.
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId),
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as AnnouncementViewHolder
        val binding = viewHolder.binding
        // The number comes from bindingAdapterPosition plus one, so the first row reads 1 and the
        // third reads 3.
        val displayNumber = viewHolder.bindingAdapterPosition + 1
        binding.title.text = displayNumber.toString()

        val cardView = binding.card
        val cfg = viewHolder.appConfig()
        val selected = selectedPosition
        // A null selectedPosition means no row is selected, so every card is drawn unselected.
        // With selectedPosition 2, only the third row is marked.
        val isSelected = selected != null && selected == viewHolder.bindingAdapterPosition

        // getColor gets both color resources and the selection flag, and its result becomes the
        // card background.
        cardView.setCardBackgroundColor(
            cfg.getColor(
                colorResId = 2131034163,
                defHomeColor = 2131034231,
                isAvailableColor = isSelected,
            ),
        )
    }
}

/*
 * Wraps a CardImageBinding in a view holder with VIEW_TYPE 0.
 */
package binding

import app.screens.BaseViewHolder
import app.ui.binding.CardImageBinding

class ListItemHolder(val binding: CardImageBinding) :
    BaseViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }
}

/*
 * Wraps a CardImageBinding2 in a view holder with VIEW_TYPE 0.
 */
package binding

import app.screens.BaseViewHolder
import app.ui.binding.CardImageBinding2

class HeaderItemHolder(val binding: CardImageBinding2) :
    BaseViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }
}

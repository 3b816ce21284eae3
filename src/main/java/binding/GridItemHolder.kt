/*
 * Wraps an IconTextIconBinding in a view holder with VIEW_TYPE 0.
 */
package binding

import app.screens.BaseViewHolder
import app.ui.binding.IconTextIconBinding

class GridItemHolder(val binding: IconTextIconBinding) :
    BaseViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }
}

/*
 * Wraps a ResultListBinding in a view holder with VIEW_TYPE 0. Each holder gets its own state,
 * starting from a fresh ItemState.
 */
package binding

import reactive.MutableState
import item.ItemState
import app.screens.BaseViewHolder
import app.ui.binding.ResultListBinding
import util.LiveDataFactory

class ScreenItemHolder(val binding: ResultListBinding) :
    BaseViewHolder(binding) {
    val state: MutableState<ItemState> = LiveDataFactory.createStateWithValue(ItemState())

    companion object {
        const val VIEW_TYPE = 0
    }

}

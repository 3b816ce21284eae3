package app.login

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Kind 1: a bank row's footer was tapped; its position goes to the adapter's listener, which expands it. */
class ExpandToggleListener(val kind: Int, val listener: (Int) -> Unit, val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Read at tap time, so it follows moves; -1 (NO_POSITION) if the holder is unbound.
            1 -> listener(holder.bindingAdapterPosition)
        }
    }
}

package app.ui.common

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/** The footer row of a paged list: a small spinner while the next page loads. */
class EmptyViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): EmptyViewHolder {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            frame.addView(ProgressBar(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            return EmptyViewHolder(frame)
        }
    }
}

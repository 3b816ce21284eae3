package model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import app.subjects.MutableState
import app.ui.ViewUtils
import app.ui.binding.LabelRowBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.LotteryPool

/**
 * The keys of CustomProviderKeyboard: one per lottery pool; a tap emits the
 * position on clickSubject. The three flags are the keypad's state, applied to the keys by
 * update(): expanded shows each pool's code, hintVisible its name, collapsed hides the keys.
 */
class KeyboardStateModel : BaseListAdapter<LotteryPool>() {

    val expanded = MutableState(true)
    val hintVisible = MutableState(false)
    val collapsed = MutableState(false)

    /**
     * Setting expanded, hintVisible or collapsed does not redraw the keys. Call this after
     * changing them.
     */
    fun update() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false)
        return KeyHolder(LabelRowBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val pool = items[position]
        val label = (holder as KeyHolder).binding.labelText
        // A null flag counts as off. With both flags off the label is empty. With both on, the
        // code sits above the name, e.g. "M\nMagnum".
        label.text = listOfNotNull(pool.code.takeIf { expanded.value == true }, pool.name.takeIf { hintVisible.value == true }).joinToString("\n")
        // A null collapsed counts as not collapsed, so the keys stay shown.
        ViewUtils.setVisible(holder.itemView, collapsed.value != true)
    }

    class KeyHolder(val binding: LabelRowBinding) : RecyclerView.ViewHolder(binding.root)
}

package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.login.BankDetailClickListener
import app.login.ExpandToggleListener
import com.evneren.kinglotto4d.manager.ActionType
import app.screens.BaseListAdapter
import app.ui.binding.DetailCardBinding
import app.ui.viewholder.BankViewHolder
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.response.Bank

/**
 * RecyclerView adapter for showing a list of [Bank] items.
 *
 * - Binds bank account info (name, account no, holder name, QR image)
 * - Expands/collapses details of the selected item
 * - Publishes a deposit layout update event when the last item is bound
 */
class BankAdapter(
    val listener: (Int) -> Unit, // Listener passed to the item click handlers
) : BaseListAdapter<Bank>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DetailCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Safe only while onCreateViewHolder builds nothing but BankViewHolder for every view
        // type.
        val vh = holder as BankViewHolder
        val bank = items[position]
        val listener = listener

        val binding = vh.binding
        val arrowIv = binding.arrow          // expand/collapse arrow
        val detailRow = binding.row          // expandable detail row
        val iconIv = binding.icon

        // Set values
        binding.badge.visibility = View.GONE

        binding.label.text = bank?.name
        // Both label and amount show the bank name; the holder name and account number go to
        // result and name.
        binding.amount.setTextViewValue(bank?.name)
        binding.result.setTextViewValue(bank?.bankHolderName)
        binding.name.setTextViewValue(bank?.bankAccNo)

        // Load QR image
        binding.image.setImageURI(bank?.qrCode)

        // Expand/collapse logic
        if (selectedPosition == null || selectedPosition != vh.adapterPosition) {
            // Collapse this item
            detailRow.visibility = View.GONE
            // Any row that is not the selected one is forced collapsed and its flag cleared, so
            // only one row can stay expanded.
            arrowIv.setImageDrawable(ContextCompat.getDrawable(vh.accountStore.context, R.drawable.ic_arrow_down_box))
            bank?.isExpand = false
        } else {
            // Toggle expanded state without animation
            ViewUtils.setVisible(detailRow, !(bank?.isExpand ?: false), isAnimation = false)
            arrowIv.setImageDrawable(
                vh.accountStore.getDrawable(
                    R.drawable.ic_arrow_down_box,
                    bank?.isExpand ?: false,
                    R.drawable.ic_arrow_up_box
                )
            )
            // Flips the stored expand flag after drawing, so the next bind of the selected row
            // shows the opposite state; a null flag becomes false.
            bank?.isExpand = bank?.isExpand?.not() ?: false
        }

        // Last item → request deposit layout update
        if (vh.adapterPosition == (items.size - 1)) {
            // Fires on every bind of the last row, including rebinds while scrolling, so receivers
            // of UPDATE_DEPOSIT_LAYOUT must tolerate repeats.
            vh.lottoRepository.post(ActionEvent(ActionType.UPDATE_DEPOSIT_LAYOUT))
        }

        // Click bindings
        binding.footer.setOnClickListener(ExpandToggleListener(1, listener, vh))
        // The bank captured here is the one bound at this position; a rebind replaces the listener
        // with the new item.
        iconIv.setOnClickListener(BankDetailClickListener(2, bank, listener))

        binding.arrow.setOnClickListener { binding.footer.performClick() }
    }
}

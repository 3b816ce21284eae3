package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import app.ui.binding.QuadTextBinding
import app.ui.viewholder.LastTransactionsViewHolder
import com.evneren.kinglotto4d.server.response.LastTransactions

/**
 * [LastTransactionsAdapter] controller:
 * - Displays a list of the user's most recent transactions.
 * - Each item is shown in a 4-text row layout using [QuadTextBinding].
 * - Uses a basic [BaseListAdapter] without custom selection callbacks.
 */
class LastTransactionsAdapter : BaseListAdapter<LastTransactions>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate custom 4-text row layout
        val binding = QuadTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LastTransactionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val vh = holder as LastTransactionsViewHolder
        // Each view holder is created with its own QuadTextBinding, so the cast succeeds for every
        // row.
        val item = items[position]

        val binding = vh.binding
        // Bind transaction data to corresponding text views
        binding.thirdText.text = item?.type
        // Null fields leave the TextView empty; no "-" placeholder is used here.
        binding.firstText.text = item?.createdAt
        binding.fourthText.text = item?.transactionType

        // Amount is shown as delivered, without number formatting or a sign, unlike in
        // HistoryAdapter.
        binding.secondText.text = item?.amount
    }
}

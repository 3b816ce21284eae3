/*
 * Shows bonus commission records in four-text rows: created date, amount, transaction type and
 * status. setItems replaces the list, and itemClickSubject exposes the base adapter's clickSubject
 * as a read-only stream.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import app.ui.binding.FourTextRowBinding
import app.ui.viewholder.HistoryViewHolder
import com.evneren.kinglotto4d.server.response.BonusCommission
import io.reactivex.rxjava3.core.Observable

/**
 * Commission records: date, amount, type and status per row; a tap emits the row index.
 */
class CommissionClickAdapter : BaseListAdapter<BonusCommission?>() {

    val itemClickSubject: Observable<Int> get() = clickSubject

    fun setItems(list: ArrayList<BonusCommission?>?) = replaceItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HistoryViewHolder(FourTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = (holder as HistoryViewHolder).binding
        // Items may be null; a null record leaves all four cells without text, and a missing
        // amount leaves only the second cell empty.
        val item = items[position]
        binding.firstText.text = item?.createdAt
        binding.secondText.text = item?.amount?.toString()
        binding.thirdText.text = item?.transactionType
        binding.fourthText.text = item?.status
    }
}

/*
 * Binds history records into four-text rows, choosing which record fields fill each column and
 * which colors apply from the historyType string given at construction. getItemViewType returns
 * spanCount for the last position while selectable is set, and 0 everywhere else;
 * onCreateViewHolder and onBindViewHolder treat only 0 as a history row, so any other type gets an
 * EmptyViewHolder and is never bound. A bind runs in a fixed order: the type-specific text block,
 * the fourth-text color, the date column, then the amount with its sign and color, so a later step
 * overwrites any earlier value for the same view.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import app.ui.binding.FourTextRowBinding
import app.ui.common.EmptyViewHolder
import app.ui.viewholder.HistoryViewHolder
import app.ui.formatDate
import app.ui.formatDecimal
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.HistoryData
import java.util.Locale

/**
 * [HistoryAdapter] controller:
 * - Generic history list adapter to display different types of records
 *   such as hits, user transfers, rebates, wallet transactions, or orders.
 * - Uses two layout types:
 *     * View type 0 → [HistoryViewHolder] for normal history rows
 *     * Any other view type → [EmptyViewHolder] for the last row while [selectable] is set
 */
class HistoryAdapter(
    val historyType: String? // Defines which type of history is being displayed
) : BaseListAdapter<HistoryData>() {

    /**
     * Example: with 10 items and selectable true, position 9 returns spanCount and positions 0 to
     * 8 return 0; with selectable false, every position returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        // If last item and selectable is true → show Empty/Loading holder
        return if (position == items.size - 1 && selectable) {
            spanCount // Empty/Loading state
        } else {
            0    // 0 → Normal history row
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Create a normal HistoryViewHolder
                val binding = FourTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HistoryViewHolder(binding)
            }

            else -> {
                // Loading / Empty state
                EmptyViewHolder.create(parent)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Only normal history rows are bound
        if (getItemViewType(position) == 0) {
            // The cast holds because view type 0 is the only case where onCreateViewHolder builds
            // a HistoryViewHolder.
            val vh = holder as HistoryViewHolder
            val history = items[position]

            val binding = vh.binding
            // Dynamically bind data depending on type of history
            when (historyType) {
                "hit" -> {
                    binding.thirdText.text = history?.orderId ?: "-"
                    binding.fourthText.text = history?.hitNumber
                }

                "user-transfer" -> {
                    binding.thirdText.text = history?.targetNumber ?: "-"
                    binding.fourthText.text = history?.type
                }

                "rebate" -> {
                    val amount = history?.turnoverAmount?.formatDecimal()
                    // A null turnoverAmount makes amount null, and toString() on null gives the
                    // text "null" rather than "-".
                    binding.thirdText.text = amount.toString()
                }

                "wallet" -> {
                    binding.thirdText.text = history?.transactionType ?: "-"
                    binding.firstText.text = history?.createdAt ?: "-"
                }

                "order" -> {
                    var text = history?.idLabel
                    if (history?.productType != null) {
                        text += " (${history.productType})"
                    }
                    binding.thirdText.text = text

                    val status = history?.status?.lowercase()
                    // Status is compared in lowercase but shown in English uppercase, so only a
                    // win shows, as "WIN"; every other status leaves the column empty.
                    val displayText = if (status == "win") {
                        history?.status?.uppercase(Locale.ENGLISH)
                    } else {
                        ""
                    }
                    binding.fourthText.text = displayText
                }

                else -> {
                    binding.thirdText.text = history?.idLabel ?: "-"
                    binding.fourthText.text = history?.status?.uppercase(Locale.ENGLISH)
                }
            }

            // Fourth text color: fixed for orders, otherwise based on status
            binding.fourthText.setTextColor(
                if (historyType == "order") {
                    // Order rows always use colorSecondary, whatever their status.
                    ContextCompat.getColor(holder.accountStore.context, R.color.colorSecondary)
                } else {
                    // Example: "Approved" lowercases to "approved" and gets colorPrimary; a null
                    // or unlisted status falls to colorNavy.
                    when (history?.status?.lowercase(Locale.ENGLISH)) {
                        "win", "approved", "active" -> ContextCompat.getColor(holder.accountStore.context, R.color.colorPrimary)
                        "loss", "removed", "rejected" -> ContextCompat.getColor(holder.accountStore.context, R.color.colorRed)
                        "pending" -> ContextCompat.getColor(holder.accountStore.context, R.color.colorProcessing)
                        else -> ContextCompat.getColor(holder.accountStore.context, R.color.colorNavy)
                    }
                }
            )

            // Assign date text
            when (historyType) {
                "wallet" -> {
                    binding.firstText.text = history?.createdAt ?: "-"
                }

                else -> {
                    // Tries timestamp first, then createdAtTimestamp, with the same pattern for
                    // both, and uses "-" only when both are null.
                    binding.firstText.text = history?.timestamp?.formatDate("yyyy-MM-dd HH:mm:ss")
                        ?: history?.createdAtTimestamp?.formatDate("yyyy-MM-dd HH:mm:ss") ?: "-"
                }
            }

            // Bind amount or prize depending on type
            val second = when (historyType) {
                "hit" -> {
                    // As with rebates, a null amount renders as "null" because toString() runs
                    // after the safe call.
                    history?.hitAmountDouble?.formatDecimal().toString()
                }

                "order" -> {
                    history?.apiBetAmount?.formatDecimal().toString()
                }

                else -> {
                    history?.amount?.formatDecimal().toString()
                }
            }

            // A sign is shown only when statusType converts to zero or more and the row is not an
            // order; a null statusType counts as -1. Example: 0 gives "-", 1 or 2 gives "+", and
            // null gives no sign.
            val showSign =
                (history?.statusType?.toInt() ?: -1) > -1 && historyType != "order"
            val sign = if (!showSign) "" else if (history?.statusType?.toInt() == 0) "-" else "+"

            binding.secondText.text = sign + second

            binding.secondText.setTextColor(
                when {
                    // Only wallet rows get a color from statusType, 1 for primary and 0 for
                    // negative; every other case, including signed rows, ends in colorNavy.
                    history?.statusType?.toInt() == 1 && historyType == "wallet" -> {
                        ContextCompat.getColor(holder.accountStore.context, R.color.colorPrimary)
                    }

                    history?.statusType?.toInt() == 0 && historyType == "wallet" -> {
                        ContextCompat.getColor(holder.accountStore.context, R.color.colorNegative)
                    }

                    showSign -> {
                        ContextCompat.getColor(holder.accountStore.context, R.color.colorNavy)
                    }

                    else -> {
                        ContextCompat.getColor(holder.accountStore.context, R.color.colorNavy)
                    }
                }
            )
        }
    }
}

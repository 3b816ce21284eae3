/*
 * Routes each emission by type. A list of HistoryData replaces the items of the adapter held in
 * the fragment's keywordState. A single HistoryData is passed to OrderDetailActivity as the
 * "OBJECT" intent extra.
 */
package app.deposit.receipt

import android.content.Intent
import com.evneren.kinglotto4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.kinglotto4d.server.response.HistoryData
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

// type 0 replaces the adapter items, any other type opens the order detail
class OrderOpenConsumer(val fragment: HistoryFragment, val type: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                val items = value as ArrayList<HistoryData>
                // A null keywordState value skips the update; unlike HistoryDetailConsumer, this
                // discards the current items.
                fragment.keywordState.value?.replaceItems(items)
            }
            else -> {
                // Any emission other than a HistoryData throws ClassCastException here.
                val item = value as HistoryData
                fragment.startActivity(
                    Intent(fragment.requireContext(), OrderDetailActivity::class.java)
                        .putExtra("OBJECT", item)
                )
            }
        }
    }
}

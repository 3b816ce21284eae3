/*
 * Casts each emission to the payload that its type expects. A list of HistoryData goes to the
 * adapter held in the fragment's keywordState. A HistoryDetailBottomModel goes into a bundle for a
 * new HistoryDetailFragment.
 */
package app.deposit.receipt

import android.os.Bundle
import com.evneren.kinglotto4d.module.wallet.model.HistoryDetailBottomModel
import com.evneren.kinglotto4d.server.response.HistoryData
import app.ui.ViewUtils
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

// type 0 appends the adapter items, any other type shows the detail sheet
class HistoryDetailConsumer(val fragment: HistoryFragment, val type: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                val items = value as ArrayList<HistoryData>
                // If keywordState holds no adapter, the items are not added anywhere.
                fragment.keywordState.value?.addItems(items)
            }
            else -> {
                val model = value as HistoryDetailBottomModel
                val dFragment = HistoryDetailFragment()
                val bundle = Bundle()
                // HistoryDetailFragment.onCreate reads the model back from this same "OBJECT" key.
                bundle.putParcelable("OBJECT", model)
                dFragment.arguments = bundle
                ViewUtils.showFragment(dFragment, fragment.childFragmentManager)
            }
        }
    }
}

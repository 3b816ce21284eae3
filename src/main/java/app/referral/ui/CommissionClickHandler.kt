package app.referral.ui

import android.os.Bundle
import com.evneren.kinglotto4d.server.response.BonusCommission
import ext.SheetPresenter
import java.util.ArrayList
import rx.ValueConsumer

/**
 * kind 0 opens the detail sheet for one item; any other kind replaces the adapter's items with a
 * list.
 */
class CommissionClickHandler(@JvmField val owner: CommissionListFragment, @JvmField val kind: Int) :
    ValueConsumer {

    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                val item = it as BonusCommission
                val sheet = CommissionDetailSheet()
                val bundle = Bundle()
                // The sheet reads this under the same "OBJECT" key in its onCreate.
                bundle.putParcelable("OBJECT", item)
                sheet.arguments = bundle
                val fm = owner.childFragmentManager
                SheetPresenter.show(sheet, fm)
            }
            else -> {
                val item = it as ArrayList<BonusCommission>
                // If the adapter holder is empty the list is dropped silently.
                owner.adapterHolder.value?.setItems(item)
            }
        }
    }
}

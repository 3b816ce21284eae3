/*
 * Handles values from the commission list's streams by kind: kind 0 opens a CommissionDetailSheet
 * for one commission, passing it under the OBJECT key that the sheet reads back, and any other
 * kind replaces the list adapter's items.
 */
package app.referral.ui

import android.os.Bundle
import com.evneren.kinglotto4d.server.response.BonusCommission
import app.ui.ViewUtils
import java.util.ArrayList
import io.reactivex.rxjava3.functions.Consumer

class CommissionClickHandler(@JvmField val owner: CommissionListFragment, @JvmField val kind: Int) :
    Consumer<Any> {

    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                val item = it as BonusCommission
                val sheet = CommissionDetailSheet()
                val bundle = Bundle()
                bundle.putParcelable("OBJECT", item)
                sheet.arguments = bundle
                val fm = owner.childFragmentManager
                ViewUtils.showFragment(sheet, fm)
            }
            else -> {
                val item = it as ArrayList<BonusCommission?>
                // With no adapter in the holder the list is dropped.
                owner.adapterHolder.value?.setItems(item)
            }
        }
    }
}

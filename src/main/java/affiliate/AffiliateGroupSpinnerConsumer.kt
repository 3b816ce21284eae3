/*
 * Serves two inputs of the add-affiliate-member view model by kind: kind 1 stores the emitted
 * String as the password, and any other kind builds the affiliate-group picker from
 * affiliateGroups and pushes it to groupSpinner.
 */
package affiliate

import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.base.SpinnerModelListData
import io.reactivex.rxjava3.functions.Consumer
import types.DropDownType

// ── Add Affiliate Member ──
class AffiliateGroupSpinnerConsumer(private val owner: AddAffiliateMemberViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            1 -> owner.passwordInput.onNext(t as String)
            else -> {
                // Picker rows follow the order of affiliateGroups, so the chosen position indexes
                // back into that list.
                val list = arrayListOf<SpinnerModelListData>()
                // A null group list yields an empty picker, and a null group entry still adds a
                // row with a null name.
                owner.affiliateGroups.value?.forEach { list.add(SpinnerModelListData(it?.name)) }
                owner.groupSpinner.onNext(SpinnerModel(R.string.select, DropDownType.AFFILIATE_GROUP_DIALOG, list))
            }
        }
    }
}

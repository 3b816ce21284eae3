/*
 * Handles inputs for AddAffiliateMemberViewModel by kind. Kind 0 pushes the session currency, if
 * any, and loads affiliate groups; kind 1 updates validation from a Boolean; kind 2 reloads
 * groups; kind 3 stores the mobile input. Any other kind reads an ActionEvent.
 */
package affiliate

import android.os.Build
import android.os.Parcelable
import com.evneren.kinglotto4d.base.SpinnerOutputModel
import com.evneren.kinglotto4d.manager.ActionEvent
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.manager.ActionType
import app.util.DialogHelper
import types.DropDownType

// ── Add Affiliate Member ──
class GroupEventConsumer(private val owner: AddAffiliateMemberViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> { owner.sessionManager.getCurrency()?.let { owner.currency.onNext(it) }; owner.loadAffiliateGroups() }
            1 -> DialogHelper.updateValidation(2131820996, t as Boolean, null, owner.validation)
            2 -> owner.loadAffiliateGroups()
            3 -> owner.mobileInput.onNext(t as String)
            else -> {
                val event = t as ActionEvent
                when (event.type) {
                    ActionType.SPINNER_SELECTION -> {
                        val intent = event.intent
                        // The dropdown result comes back as a parcelable under the "OBJECT" extra
                        val result = if (intent != null) {
                            // From API 33 the typed getParcelableExtra is used. Older versions use
                            // the untyped call with a safe cast, so a parcelable of another type
                            // yields null.
                            if (Build.VERSION.SDK_INT >= 33) {
                                intent.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                            } else {
                                intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                            }
                        } else {
                            null
                        }
                        // Only results from the affiliate group dropdown select a group.
                        // positionSelected is taken as an index into affiliateGroups, and nothing
                        // is selected while that list is unset.
                        if (result != null) if (result.dropDownType == DropDownType.AFFILIATE_GROUP_DIALOG) {
                            owner.affiliateGroups.value?.get(result.positionSelected)?.let { owner.selectedGroup.onNext(it) }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}

/*
 * Turns the affiliate group list into a picker, takes back the user's pick and reports whether a
 * group is required, with the kind number given at construction choosing which of these accept
 * does. Kind 0 ignores the emitted value. It builds one spinner row per entry of groupModel, in
 * list order, and pushes the SpinnerModel to groupSpinner. Kind 1 expects an ActionEvent and maps
 * the returned position back into the same list, so both kinds depend on row positions matching
 * list indices. Any other kind casts the value to Boolean and hands it, with the group_required
 * message, to DialogHelper.updateValidation, which writes into validateResult.
 */
package affiliate

import android.os.Build
import android.os.Parcelable
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.base.SpinnerModelListData
import com.evneren.kinglotto4d.base.SpinnerOutputModel
import com.evneren.kinglotto4d.manager.ActionEvent
import io.reactivex.rxjava3.functions.Consumer
import types.DropDownType
import com.evneren.kinglotto4d.manager.ActionType
import app.util.DialogHelper

class AffiliateGroupConsumer2(private val owner: AffiliateViewModel, private val kind: Int) :
    Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val arrayList = arrayListOf<SpinnerModelListData>()
                // If groupModel has no value or no list, an empty list is used, so the picker
                // opens with no rows instead of failing.
                val groupList = owner.groupModel.value?.arrayList ?: arrayListOf()
                for (data in groupList) {
                    // A null group still gets a row (with a null name), which keeps row positions
                    // equal to list indices for the lookup in kind 1.
                    arrayList.add(SpinnerModelListData(data?.name))
                }
                val model = SpinnerModel(
                    R.string.select,
                    dropDownType = DropDownType.AFFILIATE_GROUP,
                    spinnerList = arrayList
                )
                owner.groupSpinner.onNext(model)
            }
            1 -> {
                // The cast throws ClassCastException if this kind is subscribed to anything but
                // ActionEvent values.
                val event = value as ActionEvent
                when (event.type) {
                    ActionType.SPINNER_SELECTION -> {
                        val intent = event.intent
                        val spinnerOutputModel = if (intent != null) {
                            // API 33 and above use the typed overload; older versions use the
                            // untyped one with a safe cast, so an extra of another type gives null
                            // and nothing happens.
                            if (Build.VERSION.SDK_INT >= 33) {
                                intent.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                            } else {
                                intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                            }
                        } else {
                            null
                        }
                        spinnerOutputModel?.let {
                            // Only results tagged AFFILIATE_GROUP are handled here, and positionSelected is
                            // used directly as an index into the group list, so an out-of-range
                            // position throws.
                            if (it.dropDownType == DropDownType.AFFILIATE_GROUP) {
                                val group =
                                    owner.groupModel.value?.arrayList?.get(it.positionSelected)
                                // A null entry at the chosen position is not emitted, so
                                // selectedGroup keeps its previous value.
                                group?.let { g -> owner.selectedGroup.onNext(g) }
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> DialogHelper.updateValidation(R.string.group_required, value as Boolean, null, owner.validateResult)
        }
    }

}

/** The group dialog's name for this consumer: kind 0 builds the picker, kind 1 takes its answer. */
typealias AffiliateGroupActionConsumer = AffiliateGroupConsumer2

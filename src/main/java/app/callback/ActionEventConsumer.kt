/*
 * Routes values from several reactive streams into ProfileViewModel, with the constructor's type
 * code picking one branch per instance. Picker results become a gender selection. Validation
 * booleans go to DialogHelper.updateValidation together with a string resource id. Date and email
 * strings are forwarded to their subjects, and any other code builds the gender picker request.
 * Each branch casts obj unchecked, so a value of the wrong type throws ClassCastException.
 */
package app.callback

import android.os.Build
import android.os.Parcelable
import types.DropDownType
import com.evneren.kinglotto4d.base.SpinnerModel
import com.evneren.kinglotto4d.base.SpinnerModelListData
import com.evneren.kinglotto4d.base.SpinnerOutputModel
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.manager.ActionType
import app.util.DialogHelper
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes ProfileViewModel events; the branch is chosen by type.
 */
class ActionEventConsumer(private val owner: ProfileViewModel, private val type: Int) : Consumer<Any?> {

    override fun accept(obj: Any?) {
        when (type) {
            0 -> {
                // Only SPINNER_SELECTION events (the picker result) act here; every other ActionType is ignored.
                val event = obj as ActionEvent
                when (event.type) {
                    ActionType.SPINNER_SELECTION -> {
                        // position is null when the event carries no intent, when the extra is
                        // absent or of another type, or when positionSelected itself is null.
                        val position = event.intent?.let {
                            // From API 33 the extra is read with the
                            // typed getParcelableExtra, while older releases use the deprecated
                            // untyped getParcelableExtra on "OBJECT". Both paths give null when
                            // the extra is missing or not a SpinnerOutputModel.
                            if (Build.VERSION.SDK_INT >= 33)
                                it.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                            else
                                @Suppress("DEPRECATION") (it.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel)
                        }?.positionSelected
                        if (position != null) {
                            // position indexes genderList directly, so it must lie within that
                            // list's bounds. If the list holds no value, or the entry at that
                            // index is null, nothing is emitted to selectedGender.
                            owner.genderList.value?.get(position)?.let { sel ->
                                owner.selectedGender.onNext(sel)
                            }
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val result = obj as Boolean
                // Branches 1 and 2 differ only in the resource id and in which validation subject
                // is updated; the boolean and the null argument pass through unchanged.
                DialogHelper.updateValidation(2131820777, result, null, owner.nameValidation)
            }
            2 -> {
                val result = obj as Boolean
                DialogHelper.updateValidation(2131820786, result, null, owner.phoneValidation)
            }
            3 -> {
                val date = obj as String
                owner.dateOfBirth.onNext(date)
            }
            4 -> {
                val email = obj as String
                owner.email.onNext(email)
            }
            else -> {
                // Every type other than 0 to 4 lands here. One SpinnerModelListData is built per
                // gender entry, copying only labelId, which is null for a null entry. If
                // genderList has no value, the list is empty but the request is still emitted.
                val spinnerList = ArrayList<SpinnerModelListData>()
                (owner.genderList.value ?: arrayListOf()).map { data ->
                    spinnerList += SpinnerModelListData(labelId = data?.labelId)
                }
                owner.spinnerEvent.onNext(
                    SpinnerModel(
                        titleId = 2131820819,
                        dropDownType = DropDownType.GENDER,
                        spinnerList = spinnerList
                    )
                )
            }
        }
    }
}

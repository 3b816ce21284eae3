package app.ui

import android.content.Context
import app.subjects.MutableState
import app.validation.WalletViewModel
import com.evneren.kinglotto4d.util.ValidateLabel
import com.evneren.kinglotto4d.util.ValidateModel

/**
 * The validation helpers of ValidateResultFactory.kt under the names the screens call.
 */
object ValidateResultFactory {
    @JvmStatic
    @JvmOverloads
    fun create(isSuccess: Boolean, errorMessage: String? = null, errorMessageId: Int? = null): ValidateModel =
        createValidateModel(isSuccess, errorMessage, errorMessageId)

    /** The label an input shows for [model]. */
    @JvmStatic
    fun message(context: Context, model: ValidateModel): ValidateLabel = context.toLabel(model)

    /** True when no state holds an error; an empty state counts as valid. */
    @JvmStatic
    fun isValid(states: List<MutableState<out ValidateModel?>>): Boolean =
        states.none { it.hasValue() && it.value?.status == WalletViewModel.ERROR }
}

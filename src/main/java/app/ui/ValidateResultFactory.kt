package app.ui

import android.content.Context
import app.subjects.MutableState
import app.validation.WalletViewModel
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.util.ValidateLabel
import com.evneren.kinglotto4d.util.ValidateModel

fun createValidateModel(isSuccess: Boolean, errorMessage: String? = null, errorMessageId: Int? = null): ValidateModel {
    val validateResult = if (isSuccess) WalletViewModel.SUCCESS else WalletViewModel.ERROR
    return ValidateModel(
        status = validateResult,
        errorMessage = errorMessage,
        errorMessageId = errorMessageId,
    )
}

/**
 * Checks that no state in the list holds a validate model with an error.
 *
 * @param arrayListOf The states holding the ValidateModel objects to check.
 * @return false if any model has a status of WalletViewModel.ERROR, true otherwise.
 */
fun arrayListOf(arrayListOf: ArrayList<MutableState<ValidateModel?>>): Boolean {
    // Returns true for an empty list and for states whose value is null.
    return arrayListOf.firstOrNull { it.value?.status == WalletViewModel.ERROR } == null
}

fun Context.toLabel(validateModel: ValidateModel): ValidateLabel {
    return when (validateModel.status) {
        WalletViewModel.ERROR -> {
            // A non-empty errorMessage takes precedence over errorMessageId. If both are missing,
            // errorText is null.
            val errorText = if (validateModel.errorMessage.isNullOrEmpty()) {
                validateModel.errorMessageId?.let { getString(it) }
            } else {
                validateModel.errorMessage
            }
            ValidateLabel(
                errorText,
                R.color.colorAccent,
                true
            )
        }
        // Success and any other status both hide the error label.
        WalletViewModel.SUCCESS -> ValidateLabel(
            errorText = null,
            errorTextColor = null,
            isShowError = false
        )
        else -> ValidateLabel(
            errorText = null,
            errorTextColor = null,
            isShowError = false
        )
    }
}

package app.util

import app.ui.createValidateModel
import com.evneren.kinglotto4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observer

/**
 * Posts input checks to the screens' validation states.
 */
object DialogHelper {
    /**
     * Posts to [viewModel] a success, or an error with [messageId] (or [errorMessage]) when
     * [isValid] is false.
     */
    @JvmStatic
    @JvmOverloads
    fun updateValidation(messageId: Int, isValid: Boolean, errorMessage: String? = null, viewModel: Observer<in ValidateModel>) {
        viewModel.onNext(createValidateModel(isValid, errorMessage, messageId))
    }

    @JvmStatic
    fun concat(first: String, second: Any?): String = first + second
}

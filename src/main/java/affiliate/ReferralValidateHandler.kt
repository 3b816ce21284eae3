/*
 * Kind 0 stores the typed String in nameInput. Any other kind passes a Boolean validity and the
 * custom-name-required message to DialogHelper, which updates validateResult.
 */
package affiliate

import com.evneren.kinglotto4d.R
import app.util.DialogHelper
import io.reactivex.rxjava3.functions.Consumer

internal class ReferralValidateHandler(
    private val viewModel: ReferralCustomNameViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> viewModel.nameInput.onNext(it as String)

            else -> DialogHelper.updateValidation(
                R.string.custom_name_required,
                it as Boolean,
                viewModel = viewModel.validateResult,
            )
        }
    }
}

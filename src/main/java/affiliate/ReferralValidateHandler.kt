package affiliate

import com.evneren.kinglotto4d.R
import helper.validationResult

/**
 * Kind 0 stores typed text; other kinds record whether the name passed, using the required-name
 * message.
 */
internal class ReferralValidateHandler(
    private val viewModel: ReferralCustomNameViewModel,
    private val kind: Int,
) : s6.c_2<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> viewModel.nameInput.e((it as String).toString())

            else -> validationResult(
                R.string.custom_name_required,
                it as Boolean,
                validateResult = viewModel.validateResult,
            )
        }
    }
}

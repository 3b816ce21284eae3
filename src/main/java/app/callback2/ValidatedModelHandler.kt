/*
 * Shows validation messages on one spinner of a SpinnerRowBinding: kind 0 targets secondSpinner
 * and any other kind targets thirdSpinner. The message is built by ValidateResultFactory from the
 * activity and the emitted ValidateModel, and any other emitted type fails the cast.
 */
package app.callback2

import com.evneren.kinglotto4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.kinglotto4d.util.ValidateModel
import app.ui.binding.SpinnerRowBinding
import app.ui.ValidateResultFactory
import io.reactivex.rxjava3.functions.Consumer

class ValidatedModelHandler(
    val binding: SpinnerRowBinding,
    val activity: AddNewMemberActivity,
    val kind: Int,
) : Consumer<Any?> {

    override fun accept(it: Any?) {
        when (kind) {
            0 -> {
                val model = it as ValidateModel

                binding.secondSpinner.setValidateError(
                    ValidateResultFactory.message(activity, model)
                )
            }

            else -> {
                val model = it as ValidateModel

                binding.thirdSpinner.setValidateError(
                    ValidateResultFactory.message(activity, model)
                )
            }
        }
    }

}

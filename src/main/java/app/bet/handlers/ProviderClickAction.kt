package app.bet.handlers

import android.view.View
import com.evneren.kinglotto4d.common.activity.SpinnerProviderPickerActivity

/**
 * A tap on the provider row at [index]. Kind 1, the only one used, is the provider picker, which
 * answers with that position.
 */
class ProviderClickAction(val target: Any, val index: Int, val kind: Int) : (View) -> Unit {
    /**
     * kind is not checked; target must be a SpinnerProviderPickerActivity or the cast throws.
     */
    override fun invoke(view: View) {
        (target as SpinnerProviderPickerActivity).positionEvent.onNext(index)
    }
}

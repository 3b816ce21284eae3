package app.utils

import app.screens.BaseActivity
import app.ui.LiveDataFactory
import app.ui.binding.DualInputFormBinding

/**
 * Keeps the typed amount to two decimal places, the precision amounts are shown in; it watches for
 * as long as the screen lives.
 */
class AmountInputWatcher(activity: BaseActivity, binding: DualInputFormBinding) {
    init {
        LiveDataFactory.track(
            binding.amountEditText.textChanges().subscribe {
                if (it.substringAfter('.', "").length > 2) binding.amountEditText.setEditTextText(it.substring(0, it.indexOf('.') + 3))
            },
            activity.disposeBag,
        )
    }
}

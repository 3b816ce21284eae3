package app.ext

import com.evneren.kinglotto4d.common.model.CommonDialogModel

/**
 * Receives the button taps of a common dialog. Each has an empty default, so a caller overrides
 * only what it handles; the common dialog hands its model with the tap.
 */
interface DialogCallback {
    fun onPositive() {}

    fun onNegative() {}

    /**
     * The model is dropped here; override this pair to read it, or onPositive alone when it is not
     * needed.
     */
    fun onPositiveButtonClicked(model: CommonDialogModel?) = onPositive()

    fun onNegativeButtonClicked(model: CommonDialogModel?) = onNegative()
}

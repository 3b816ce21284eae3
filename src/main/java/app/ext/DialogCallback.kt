package app.ext

/**
 * Receives the button taps of a common dialog. Each has an empty default, so a caller overrides
 * only what it handles.
 */
interface DialogCallback {
    fun onPositive() {}

    fun onNegative() {}
}

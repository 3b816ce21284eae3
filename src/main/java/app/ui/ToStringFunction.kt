package app.ui

import io.reactivex.rxjava3.functions.Function

/**
 * Converts a [CharSequence] to its [String] form.
 */
internal object ToStringFunction : Function<CharSequence, String> {
    /**
     * Produces an immutable String snapshot of the sequence.
     */
    override fun apply(value: CharSequence): String {
        return value.toString()
    }
}

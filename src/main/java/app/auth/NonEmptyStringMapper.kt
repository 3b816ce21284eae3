/*
 * Maps a string to true when it is non-empty; apply ignores kind, so both shared instances behave
 * alike.
 */
package app.auth

import io.reactivex.rxjava3.functions.Function

class NonEmptyStringMapper(val kind: Int) : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        return t.isNotEmpty()
    }

    companion object {
        val primary = NonEmptyStringMapper(0)
        val secondary = NonEmptyStringMapper(1)
    }
}

/*
 * Maps a string to true when it is non-empty. SignInObserver feeds the password text through
 * primary, and all three instances give the same result.
 */
package app.auth

import io.reactivex.rxjava3.functions.Function

class NonEmptyStringMapperMulti(val kind: Int) : Function<String, Boolean> {
    override fun apply(t: String): Boolean {
        return t.isNotEmpty()
    }

    companion object {
        val primary = NonEmptyStringMapperMulti(0)
        val secondary = NonEmptyStringMapperMulti(1)
        val tertiary = NonEmptyStringMapperMulti(2)
    }
}

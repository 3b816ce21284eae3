/*
 * Supplies Boolean tests for RxJava map. Kinds 0 and 1 check that a String is not empty, and kinds
 * 2 and 3 check that a GetAffiliateGroupData has a non-empty name, where a null name counts as
 * empty.
 */
package affiliate

import com.evneren.kinglotto4d.server.response.GetAffiliateGroupData
import io.reactivex.rxjava3.functions.Function

class NonEmptyPredicate(private val kind: Int) : Function<Any, Boolean> {
    override fun apply(t: Any): Boolean {
        return when (kind) {
            // An input of another type throws ClassCastException.
            0 -> (t as String).isNotEmpty()
            1 -> (t as String).isNotEmpty()
            2 -> !(t as GetAffiliateGroupData).name.isNullOrEmpty()
            else -> !(t as GetAffiliateGroupData).name.isNullOrEmpty()
        }
    }
    /**
     * Shared instances, one per kind.
     */
    companion object {
        val nonEmptyString = NonEmptyPredicate(0)
        val nonEmptyText = NonEmptyPredicate(1)
        val groupNameNotEmpty = NonEmptyPredicate(2)
        val groupNameCheck = NonEmptyPredicate(3)
    }
}

/** The plain-function form of [NonEmptyPredicate.nonEmptyText], for `map(::validateNonEmptyAltPredicate)`. */
fun validateNonEmptyAltPredicate(text: String): Boolean = NonEmptyPredicate.nonEmptyText.apply(text)

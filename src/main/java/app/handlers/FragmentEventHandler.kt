package app.handlers

import app.actions.TabbedFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 2 closes the package picker once the chosen package is saved.
 */
class FragmentEventHandler(val owner: TabbedFragment, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        // Every other kind does nothing; the emitted value is never read.
        when (kind) {
            2 -> owner.dismissAllowingStateLoss()
        }
    }
}

/*
 * Consumes RxJava emissions in one of two ways, chosen by the integer given at construction. Kind
 * 0 ignores the value and opens a dialog in the owning fragment. Any other kind treats the value
 * as a tab position for the owner's adapter.
 */
package app.actions

import app.callbacks.BankActionListener
import app.ui.ViewUtils
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import io.reactivex.rxjava3.functions.Consumer

class FragmentEventConsumer : Consumer<Any> {

    val kind: Int
    val owner: TabbedFragment

    constructor(fragment: TabbedFragment, pos: Int) {
        owner = fragment
        kind = pos
    }

    override fun accept(data: Any) {

        when (kind) {
            0 -> {

                // The dialog reports back through BankActionListener built with this fragment and
                // 6.
                owner.apply {
                    ViewUtils.showDialog(
                        childFragmentManager,
                        CommonDialogModel(
                            getString(2131820749),
                            getString(2131820689),
                            getString(2131821060),
                            getString(2131820612),
                            null,
                            false
                        ),
                        BankActionListener(this, 6)
                    )
                }

            }
            else -> {
                // Throws ClassCastException if the emitted value is not an Int; when the owner
                // holds no adapter, the position is dropped.
                val pos = data as Int
                owner.adapter.value?.setSelectedPosition(pos)
            }
        }
    }

}

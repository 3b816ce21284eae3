package app.actions

import app.callbacks.BankActionListener
import app.common.ViewUtils
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import s6.c_2

/**
 * One consumer class serves several observers, and the constructor's kind picks the behaviour.
 */
class FragmentEventConsumer : c_2<Any> {

    val kind: Int
    val owner: TabbedFragment

    constructor(fragment: TabbedFragment, pos: Int) {
        owner = fragment
        kind = pos
    }

    override fun accept(data: Any) {

        // Kind 0 ignores the payload and opens the confirmation dialog.
        when (kind) {
            0 -> {

                owner.apply {
                    ViewUtils.showCommonDialog(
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
                // Every other kind expects an Int position. Any other payload makes this cast
                // throw.
                val pos = data as Int
                owner.adapter.l()?.setSelectedPosition(pos)
            }
        }
    }

}

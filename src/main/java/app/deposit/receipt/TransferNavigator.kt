/*
 * A Consumer bound to a WalletFragment: type 0 reveals the card's top row after
 * ResultState.SUCCESS, and any other type opens TransferActivity on each Unit emission.
 */
package app.deposit.receipt

import android.content.Intent
import app.screens.ResultState
import app.ui.binding.ExpandableCardBinding
import app.ui.ViewUtils
import com.evneren.kinglotto4d.module.wallet.ui.activity.TransferActivity
import io.reactivex.rxjava3.functions.Consumer

class TransferNavigator(val fragment: WalletFragment, val type: Int)
    : Consumer<@JvmSuppressWildcards Any> {
    override fun accept(value: @JvmSuppressWildcards Any) {
        when (type) {
            0 -> {
                value as ResultState
                if (value == ResultState.SUCCESS) {
                    // This binds to the fragment's existing root view rather than inflating a new
                    // one. requireView throws if the view is gone, and states other than SUCCESS
                    // leave the row as it is.
                    val binding = ExpandableCardBinding.bind(fragment.requireView())
                    ViewUtils.setVisible(binding.topRow, true, true)
                }
            }
            else -> {
                value as Unit
                val target = fragment
                val intent = Intent(
                    target.requireContext(),
                    TransferActivity::class.java
                )

                target.startActivity(intent)
            }
        }
    }
}

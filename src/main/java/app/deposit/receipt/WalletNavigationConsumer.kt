/*
 * A single Consumer that either starts an activity from the wallet fragment or refreshes its
 * transactions list, chosen by the kind fixed at construction.
 */
package app.deposit.receipt

import android.content.Intent
import app.ui.adapter.LastTransactionsAdapter
import com.evneren.kinglotto4d.server.response.LastTransactions
import com.evneren.kinglotto4d.module.wallet.ui.activity.DepositActivity
import com.evneren.kinglotto4d.module.wallet.ui.activity.HistoryActivity
import io.reactivex.rxjava3.functions.Consumer

// kind 0 opens the deposit screen, 1 opens the history screen, anything else refreshes the list
class WalletNavigationConsumer(
    val fragment: WalletFragment,
    val kind: Int,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val c = fragment
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the event arrives.
                c.startActivity(Intent(c.requireContext(), DepositActivity::class.java))
            }
            1 -> {
                val c = fragment
                c.startActivity(Intent(c.requireContext(), HistoryActivity::class.java))
            }
            else -> {
                // Any emission that is not an ArrayList throws ClassCastException here; if the
                // adapter is not a LastTransactionsAdapter, the update is skipped without an
                // error.
                @Suppress("UNCHECKED_CAST")
                val txs = t as ArrayList<LastTransactions>
                (fragment.adapter.value as? LastTransactionsAdapter)?.replaceItems(txs)
            }
        }
    }
}

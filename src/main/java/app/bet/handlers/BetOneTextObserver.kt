/*
 * Applies values emitted for BetOneActivity to a ResultDetailBinding: mode 0 puts a string into
 * the side panel's label1, and any other mode expects Unit and hides the detail panel's row2.
 */
package app.bet.handlers

import android.view.View
import app.ui.binding.ResultDetailBinding
import com.evneren.kinglotto4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reactive handler for [BetOneActivity]; [mode] selects which update runs.
 */
class BetOneTextObserver(
    val binding: ResultDetailBinding,
    val mode: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                val text = t as String
                binding.sidePanel.label1.text = text
            }
            else -> {
                val payload = t as Unit
                binding.detailPanel.row2.visibility = View.GONE
            }
        }
    }
}

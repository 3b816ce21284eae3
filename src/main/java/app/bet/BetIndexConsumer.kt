package app.bet

import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles incoming events for the bet index.
 */
class BetIndexConsumer(
    val owner: BetTwoViewModel,
    val kind: Int,
) : Consumer<Any?> {
    /** Listens for UI or bus events and applies the related mutations. */
    override fun accept(p0: Any?) {
        // Kinds 0 and the last branch read p0 as an Int index.
        when (kind) {
            0 -> {
                val index = p0 as Int
                owner.apply {
                    setSelectedIndex(index)
                    // The empty string is added after the index is set, so it goes to the newly
                    // selected row.
                    addNumber("")
                    updateButtons(true)
                }
            }

            1 -> {
                owner.validateBetRows()
            }

            2 -> {
                owner.showConfirm.onNext(Unit)
            }

            else -> {
                val index = p0 as Int
                owner.apply {
                    setSelectedIndex(index)
                    updateButtons(true)
                }
            }
        }
    }
}

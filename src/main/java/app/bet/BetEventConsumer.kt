/*
 * Routes one Rx event into BetTwoViewModel, choosing the action by the kind fixed at construction
 * rather than by the payload. Kinds 0 to 3 ignore the payload and either reset the rows, submit
 * the bet or refresh the balance. Kind 4 expects an ActionEvent from the event bus, and every
 * other kind expects the text of a number. A payload of the wrong type for its kind fails the cast
 * and throws.
 */
package app.bet

import com.evneren.kinglotto4d.manager.ActionEvent
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.manager.ActionType

/**
 * Handles incoming events for the bet event.
 */
class BetEventConsumer(
    val owner: BetTwoViewModel,
    val kind: Int,
) : Consumer<Any?> {
    /** Listens for UI or bus events and applies the related mutations. */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> {
                owner.apply {
                    val list = betList.value
                    // Throws if betList holds no value yet. The selection is cleared and the
                    // buttons refreshed once per row, not once per call, so an empty list changes
                    // nothing at all.
                    list!!.forEachIndexed { i, _ ->
                        setSelectedIndex(-1)

                        // First row gets "D", second "#", the rest stay empty
                        when (i) {
                            0 -> {
                                setBetValue("D", i, true)
                            }

                            1 -> {
                                setBetValue("#", i, true)
                            }

                            else -> {
                                setBetValue("", i, true)
                            }
                        }

                        updateButtons(false)
                    }
                }
            }

            1 -> {
                owner.apply {
                    submitBet(false)
                }
            }

            2 -> {
                owner.apply {
                    fetchBalance(false)
                }
            }

            3 -> {
                owner.submitBet(true)
            }

            4 -> {
                // Event types not matched below are ignored. ADD_NUMBER and INSERT_NUMBER share
                // one path, as do BUY_SUCCESS and INSUFFICIENT_BALANCE.
                val event = p0 as ActionEvent
                with(owner) {
                    when (event.type) {
                        ActionType.FETCH_BALANCE -> {
                            fetchBalance(false)
                        }

                        ActionType.ADD_NUMBER, ActionType.INSERT_NUMBER -> {
                            // Nothing is added when the intent or its STRING extra is missing.
                            event.intent?.getStringExtra("STRING")?.let {
                                addNumber(it)
                            }
                        }

                        ActionType.BUY_SUCCESS -> {
                            validateBetRows()
                        }

                        ActionType.LIMIT_REACHED -> {
                            showAddButton.onNext(false)
                        }

                        ActionType.REMOVE_ITEM -> {
                            showRemoveButton.onNext(false)
                        }

                        ActionType.INSUFFICIENT_BALANCE -> {
                            validateBetRows()
                        }

                        else -> {}
                    }
                }
            }

            else -> {
                val text = p0 as String
                owner.apply {
                    addNumber(text)
                }
            }
        }
    }
}

/*
 * Drives the bet list screen of BetTwoViewModel from Rx events, picking the action by the
 * constructor's kind. Kind 0 loads everything: it shows loading, requests the bet info and the
 * balance, and builds the rows either from default content or from the order text in
 * betNumberInput. Kind 1 clears the selection, kind 2 toggles multiple mode and kind 3 stores new
 * order text. Any other kind fires resetEvent.
 */
package app.bet

import app.callback2.ActionDispatcher
import app.callback2.ActionDispatcher2
import com.evneren.kinglotto4d.module.bet.model.BetTwoModel
import app.api.BetApi
import app.network.ServiceFactory
import app.screens.LoadingState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles incoming events for the bet list.
 */
class BetListConsumer(
    val owner: BetTwoViewModel,
    val kind: Int,
) : Consumer<Any?> {
    /** Listens for UI or bus events and applies the related mutations. */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> {
                owner.apply {
                    viewState.onNext(LoadingState.LOADING)
                    val api = ServiceFactory.create(BetApi::class.java, 60)
                    subscribeWithResult(
                        api.getBetTwoInfo(),
                        {
                            // Rows from the server replace the list only when details is present;
                            // a missing details leaves the current list in place.
                            val details = it.data?.details
                            if (details != null) {
                                betList.onNext(details)
                                updateButtons(true)
                            }
                        },
                        {
                            handleError(it, true)
                        },
                    )
                    fetchBalance(true)
                }

                // ips is filled with the rows below, then published as the list.
                val ips = ArrayList<BetTwoModel>()

                owner.apply {
                    val input = betNumberInput
                    // The branch is chosen once, from the value read here.
                    if (input.value.isNullOrEmpty()) {
                        subscribeSilently(Observable.just(Unit)) {
                            // 50 rows: "D", "#" and empty ones.
                            ActionDispatcher2(10, ips, this).accept(it)
                            betList.onNext(ips)
                        }
                    } else {
                        // Only reached when the input currently holds non-empty text; the !!
                        // throws if the input later emits null.
                        subscribeSilently(input.map { it!! }) {
                            // The given order text, one row a line.
                            ActionDispatcher(10, ips, this).accept(it)
                            betList.onNext(ips)
                        }
                    }
                }
                // Publishes the same ips instance, which may still be empty if the subscriptions
                // above have not run yet.
                owner.betList.onNext(ips)
            }

            1 -> {
                owner.apply {
                    setSelectedIndex(-1)
                    updateButtons(false)
                }
            }

            2 -> {
                val checked = p0 as Boolean

                owner.apply {
                    isMultiple.onNext(checked)
                    if (checked) {
                        // Turning multiple mode on selects row 1; turning it off keeps the current
                        // selection.
                        setSelectedIndex(1)
                    }
                    updateButtons(true)
                }
            }

            3 -> {
                val text = p0 as String
                owner.apply {
                    betNumberInput.onNext(text)
                }
            }

            else -> {
                owner.apply {
                    resetEvent.onNext(Unit)
                }
            }
        }
    }
}

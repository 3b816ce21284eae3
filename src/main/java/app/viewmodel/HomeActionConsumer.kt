/*
 * Handles start-up and product actions for HomeViewModel, chosen by kind. Kind 0 sets the loading
 * flag from the stored access token, publishes the scrolling message, starts a one-second ticker
 * into eventMessage and loads lottery results. Any other kind reads the item as a product position
 * and then fetches partnerships, sends a logged-out user to login, opens a web view or publishes
 * the product as selected.
 */
package app.viewmodel

import com.evneren.kinglotto4d.manager.ActionType
import app.screens.LoadingState
import com.evneren.kinglotto4d.base.BaseWebViewModel
import com.evneren.kinglotto4d.manager.ActionEvent
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeActionConsumer(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(it: Any) {
        with(viewModel) {
            when (kind) {
                0 -> {
                    // True only when an access token is present; HomeResultFunction later fetches
                    // the wallet only while this is true.
                    isLoading.onNext(!sessionManager.userCover?.accessToken.isNullOrEmpty())
                    title.onNext(sessionManager.getCmsData()?.scrollingMessage ?: "")

                    // One tick per second
                    val unit = TimeUnit.SECONDS
                    val scheduler = Schedulers.computation()
                    Objects.requireNonNull(unit, "unit is null")
                    Objects.requireNonNull(scheduler, "scheduler is null")
                    // With delay and period both 1, the first tick comes after one second and
                    // emits 0, then 1, 2 and so on, each turned into a string.
                    subscribeOnMain(
                        Observable.interval(Math.max(0L, 1L), Math.max(0L, 1L), unit, scheduler)
                            .map { it.toString() },
                        ClickHandler(eventMessage, 1)
                    )

                    loadLotteryResults()
                }
                else -> {
                    val position = it as Int
                    val product = eventProducts.value?.get(position)
                    when (product?.product) {
                        "partnership" -> {
                            viewState.onNext(LoadingState.DISPLAY_LOADING)

                            subscribeWithResult(
                                homeRepo.getPartnership(),
                                PartnershipResultFunction(this, 2),
                                HomeResultFunction(this, 3)
                            )
                        }
                        else -> {
                            // The login check runs before the null check, so a logged-out user is
                            // sent to login even when no product matched.
                            if (sessionManager.userCover?.accessToken.isNullOrEmpty()) {
                                eventSubscribeManager.post(ActionEvent(ActionType.NAVIGATE_LOGIN))
                                return@with
                            }

                            if (product == null) {
                                return@with
                            }

                            if (product.demoUrl.isNullOrEmpty()) {
                                // For example a product named lucky-draw gets the title Lucky
                                // draw: hyphens become spaces and only the first letter is
                                // capitalised.
                                openWebView.onNext(
                                    BaseWebViewModel(
                                        title = product.product?.replace('-', ' ')?.capitalize(Locale.ROOT),
                                        url = product.url
                                    )
                                )
                            } else {
                                selectedEvent.onNext(product)
                            }
                        }
                    }
                }
            }
        }
    }
}

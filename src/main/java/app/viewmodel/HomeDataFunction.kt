/*
 * Handles drawer navigation results for HomeViewModel. Kind 0 checks the response, publishes
 * products, saves the others list as JSON under OTHER_URL, builds the home menu, requests lottery
 * results and may publish announcements once per day. Kinds 1 and above pass an ErrorInfo to
 * handleError. The lottery request it starts feeds HomeResultFunction kind 0 on success and this
 * class with kind 1 on error.
 */
package app.viewmodel

import app.home.HomeMenuKind
import app.home.HomeMenuType
import app.util.JsonHelper
import com.evneren.kinglotto4d.R
import app.ui.TextFormatUtil
import com.evneren.kinglotto4d.module.home.model.HomeMenuModel
import com.evneren.kinglotto4d.server.response.ErrorInfo
import com.evneren.kinglotto4d.server.response.JsonDrawerNavData
import java.util.Calendar

class HomeDataFunction(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        with(viewModel) {
            when (kind) {
                0 -> {
                    val jsonDrawerNavData = it as JsonDrawerNavData
                    // A failed check stops everything after it, so menus, lottery results and
                    // announcements stay as they were.
                    if (!handleResponse(jsonDrawerNavData)) {
                        return@with
                    }
                    jsonDrawerNavData.data?.drawerNavList?.products?.let { products ->
                        eventProducts.onNext(products)
                    }
                    jsonDrawerNavData.data?.drawerNavList?.others?.let { others ->
                        sessionManager.preferences.put(JsonHelper.instance().toJson(others), "OTHER_URL")
                    }

                    // These four entries are always present; the next three go through addMenuItem
                    // together with their HomeMenuKind.
                    val betMenus = arrayListOf(
                        HomeMenuModel(R.string.hot_num, R.drawable.ic_hot, HomeMenuType.BET_1),
                        HomeMenuModel(R.string.gold_num, R.drawable.ic_gold, HomeMenuType.BET_2),
                        HomeMenuModel(
                            R.string.smart_num,
                            R.drawable.ic_smart,
                            HomeMenuType.BET_3
                        ),
                        HomeMenuModel(R.string.orders, R.drawable.ic_orders, HomeMenuType.ORDERS)
                    )

                    addMenuItem(
                        betMenus,
                        HomeMenuKind.RESULT,
                        R.string.results,
                        R.drawable.ic_results,
                        HomeMenuType.RESULT
                    )
                    addMenuItem(
                        betMenus,
                        HomeMenuKind.LIVE_RESULT,
                        R.string.live_draw,
                        R.drawable.ic_live_draw,
                        HomeMenuType.LIVE_RESULT
                    )
                    addMenuItem(
                        betMenus,
                        HomeMenuKind.NUMBER_PREDICTION,
                        R.string.free_number,
                        R.drawable.ic_free_lucky_numbers,
                        HomeMenuType.NUMBER_PREDICTION
                    )

                    // Each element is cast to HomeMenuModel and copied into a new ArrayList before
                    // being published.
                    homeMenus.onNext(betMenus.map { it as HomeMenuModel }.toCollection(ArrayList()))

                    subscribeWithResult(
                        homeRepo.getLotteryResult(),
                        HomeResultFunction(this, 0),
                        HomeDataFunction(this, 1)
                    )

                    // Announcements are considered only when homeCover already holds a value with
                    // a non-empty list, as HomeResultFunction kind 2 publishes it.
                    homeCover.value?.let { homeCover ->
                        homeCover.announcements?.takeIf { it.isNotEmpty() }?.let { announcements ->
                            val date = sessionManager.preferences.get(
                                "",
                                "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT"
                            ) as String

                            // Both publishing branches write today's date and a false shown flag:
                            // the first fires when the stored date is not today, the second when
                            // today is stored but the flag is still false. If today is stored with
                            // the flag true, as AnnouncementSubscriber writes after a true show
                            // result, nothing is published. Example: on a new day the date stored
                            // the day before differs from today's, so the list is published even
                            // if the flag was true.
                            when {
                                date != TextFormatUtil.formatDate(Calendar.getInstance().time, "dd-MMM-yyyy") -> {
                                    sessionManager.preferences.put(
                                        TextFormatUtil.formatDate(
                                            Calendar.getInstance().time,
                                            "dd-MMM-yyyy"
                                        ),
                                        "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT"
                                    )
                                    sessionManager.preferences.put(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
                                    viewModel.announcements.onNext(announcements)
                                }
                                !(sessionManager.preferences.get(
                                    false,
                                    "APP_PREFERENCE_SHOWN_ANNOUNCEMENT"
                                ) as Boolean) -> {
                                    sessionManager.preferences.put(
                                        TextFormatUtil.formatDate(
                                            Calendar.getInstance().time,
                                            "dd-MMM-yyyy"
                                        ),
                                        "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT"
                                    )
                                    sessionManager.preferences.put(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
                                    viewModel.announcements.onNext(announcements)
                                }
                                else -> {}
                            }
                        }
                    }
                }
                // Kinds 1 and above both pass the item as ErrorInfo to handleError with true.
                1 -> handleError(it as ErrorInfo, true)
                else -> handleError(it as ErrorInfo, true)
            }
        }
    }
}

/*
 * Holds the state of the bet confirmation step as subjects built by LiveDataFactory. The consumers
 * in this package fill these subjects, and updateBalanceTotals derives the total stake and
 * remaining balance from them.
 */
package app.bet

import android.app.Application
import app.support.AppsFlyerManager
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.repository.BetRepository
import app.screens.BaseViewModel
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.body.CustomPlaceBetParam
import com.evneren.kinglotto4d.server.response.AData
import com.evneren.kinglotto4d.server.response.BetCover
import com.evneren.kinglotto4d.server.response.RoundData

class BetViewModel(
    application: Application,
    val repo: BetRepository,
    val sessionManager: SessionManager,
    val appsFlyerManager: AppsFlyerManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    val placeBetParam = LiveDataFactory.create<CustomPlaceBetParam>()
    val numberText = LiveDataFactory.create<String>()
    val roundDataList = LiveDataFactory.createDefault(arrayListOf<RoundData>())
    // created but never kept
    init { LiveDataFactory.create<Any>() }
    val imageUrls = LiveDataFactory.createDefault(arrayListOf<String?>())
    val balanceAfter = LiveDataFactory.create<Double>()
    val totalBet = LiveDataFactory.createDefault(0.0)
    val dataEvent = LiveDataFactory.createEvent<AData>()
    val numberEvent = LiveDataFactory.createEvent<Int>()
    val loadingEvent = LiveDataFactory.createEvent<Unit>()
    val placeBetSuccess = LiveDataFactory.createEvent<BetCover>()

    /**
     * The total is the sum of the round subtotals times the number of pools. For example,
     * subtotals 3.0 and 6.0 over 2 pools give 18.0, leaving 82.0 from a balance of 100.0. Null
     * subtotals count as 0. With no session balance, the balance after is reported as 0.0, while
     * the total is still emitted.
     */
    fun updateBalanceTotals() {
        val balance = sessionManager.userCover?.balance
        val subTotal = (roundDataList.value ?: arrayListOf()).sumOf { r -> r?.subTotal?.toDouble() ?: 0.0 }
        val poolCount = placeBetParam.value?.poolSide?.size ?: 0
        val total = subTotal * poolCount
        balanceAfter.onNext(balance?.minus(total) ?: 0.0)
        totalBet.onNext(total)
    }
}

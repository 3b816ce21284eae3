/*
 * Holds one BetApi client and passes the rebuy and cancel calls straight to it; a null param
 * reaches rebuyBet unchanged.
 */
package app.repository

import app.api.BetApi
import app.network.ServiceFactory
import com.evneren.kinglotto4d.server.body.ReBuyCancelBetParam

/**
 * Pools, orders and bets.
 */
class BetRepository {
    val api: BetApi = ServiceFactory.create(BetApi::class.java, 60L)

    fun reBuyCancelBet(param: ReBuyCancelBetParam?) = api.rebuyBet(param)

    fun cancelBet(param: ReBuyCancelBetParam) = api.cancelBet(param)
}

/*
 * Holds the wallet screen's balance text, its masked flag, recent transactions and one-off events,
 * and fetches the wallet balance on request; the consumer and handler classes in this package
 * write these fields.
 */
package app.bank.viewmodel

import android.app.Application
import app.callback.ResponseHandler
import app.repository.WalletRepository
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.ui.LiveDataFactory
import app.support.EventSubscribeManager
import app.support.SessionManager
import com.evneren.kinglotto4d.server.response.LastTransactions

internal class WalletViewModel(
    application: Application,
    val walletRepo: WalletRepository,
    val sessionManager: SessionManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {
    val balanceText = LiveDataFactory.getState<String>()
    /**
     * Starts false; WalletResponseHandler and ProfileBalanceConsumer treat true as the masked form
     * being shown.
     */
    val balanceVisible = LiveDataFactory.getState<Boolean>(false)
    val lastTransactions = LiveDataFactory.getState<ArrayList<LastTransactions>>()
    val withdrawRequested = LiveDataFactory.getEvent<Unit>()
    val walletRefreshed = LiveDataFactory.getEvent<Unit>()
    val profileRefreshed = LiveDataFactory.getEvent<Unit>()
    val bankRemoved = LiveDataFactory.getEvent<Unit>()

    fun refreshBalance(isShow: Boolean) {
        viewState.value = if (!isShow) LoadingState.DISPLAY_LOADING else LoadingState.LOADING
        // isShow also serves as the handler's masked flag, so a LOADING refresh ends masked and a
        // DISPLAY_LOADING refresh ends unmasked.
        subscribeWithResult(
            walletRepo.api.getWalletBalance(1),
            WalletResponseHandler(this, isShow, 0),
            ResponseHandler(this, 27),
        )
    }

}

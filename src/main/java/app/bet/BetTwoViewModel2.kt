/*
 * Holds the Rx subjects that the bet screen observes and that the handler classes of this package
 * write to, and loads the wallet balance. Results of loadBalance go to BetResponseHandler. Its
 * errors go to CheckOrderResultHandler kind 1, which reports them through handleError.
 */
package app.bet

import android.app.Application
import com.evneren.kinglotto4d.server.response.BetTwoData
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.repository.BetRepository
import app.repository.WalletRepository
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.ui.LiveDataFactory

class BetTwoViewModel2(
    application: Application,
    val betRepo: BetRepository,
    val walletRepo: WalletRepository,
    val sessionManager: SessionManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {
    // --- Subjects shared with the view ---

    val balanceText = LiveDataFactory.behaviorSubject<String>()

    val refreshEvent = LiveDataFactory.publishSubject<Unit>()

    val toggleEvent = LiveDataFactory.publishSubject<Boolean>()

    val messageEvent = LiveDataFactory.publishSubject<String>()

    val betResultEvent = LiveDataFactory.publishSubject<BetTwoData>()

    val orderAmountText = LiveDataFactory.behaviorSubject<String>()

    /**
     * Starts at false and is set from the lottery pool response by BetTwoResponseHandler kind 0.
     */
    val has3pmPoolState = LiveDataFactory.behaviorSubjectOf(false)

    val pendingFlag = LiveDataFactory.behaviorSubjectOf(false)

    fun loadBalance(isRefresh: Boolean) {
        // A refresh skips showing the loading state, so only a non-refresh load shows it.
        if (isRefresh.not()) {
            viewState.onNext(LoadingState.DISPLAY_LOADING)
        }

        subscribeWithResult(
            walletRepo.api.getWalletBalance(0),
            BetResponseHandler(this, isRefresh, 1),
            CheckOrderResultHandler(this, 1)
        )
    }

}

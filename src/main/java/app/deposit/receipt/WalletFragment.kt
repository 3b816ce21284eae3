/*
 * Shows the wallet card screen and connects it to WalletViewModel through Rx subscriptions.
 * onViewCreated attaches the transactions adapter and passes the fragment's dispose bag to the
 * view model. It then routes the view model's loading, error and empty streams, its retry stream
 * and throttled clicks into numbered consumer objects. Finally it subscribes the output streams
 * that drive navigation and list updates, before it starts the first load. The adapter is public
 * so that consumers outside the fragment can replace its items.
 */
package app.deposit.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bank.viewmodel.LoadingEventConsumer
import app.bank.viewmodel.ProfileBalanceConsumer
import app.bank.viewmodel.WalletEventConsumer
import app.bank.viewmodel.WalletViewModel
import app.callback2.ActionDispatcher
import app.screens.BaseBindingFragment2
import app.ui.LiveDataFactory
import app.ui.adapter.LastTransactionsAdapter
import app.ui.binding.ExpandableCardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletFragment : BaseBindingFragment2<ExpandableCardBinding>() {

    private val viewModel: WalletViewModel by viewModel()
    /**
     * The adapter is kept in a subject, so consumers reach the current instance through
     * adapter.value; WalletNavigationConsumer with kind 2 replaces its items this way.
     */
    val adapter = LiveDataFactory.createBehaviorSubject(LastTransactionsAdapter())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExpandableCardBinding {
        // Passing false means the inflated root is not added to container here; the caller decides
        // where the view goes.
        return ExpandableCardBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is set before any subscription, so a transactions list that arrives once the
        // outputs are subscribed goes into this adapter.
        binding.refreshImageView.adapter = adapter.value

        observeViewModel(viewModel)

        val b = binding
        viewModel.apply {

            // --- Infrastructure ---
            content.onNext(this@WalletFragment.disposeBag)
            subscribeTo(loadingSubject, WalletEventConsumer(this, 0))
            subscribeTo(errorSubject, ProfileBalanceConsumer(this, 0))
            subscribeTo(emptySubject, WalletEventConsumer(this, 1))

            // --- Inputs ---
            subscribeTo(retrySubject, LoadingEventConsumer(this, 2))
            // Each click source is throttled to 500 ms, so taps that repeat within that window
            // produce a single event.
            subscribeTo(LiveDataFactory.throttleClicks(b.balanceVisibilityImageView, 500L), ProfileBalanceConsumer(this, 1))
            subscribeTo(LiveDataFactory.throttleClicks(b.depositLinearLayout, 500L), WalletEventConsumer(this, 2))
            subscribeTo(
                LiveDataFactory.throttleClicks(b.withdrawLinearLayout, 500L),
                LoadingEventConsumer(this, 3),
            )
            subscribeTo(LiveDataFactory.throttleClicks(b.transferLinearLayout, 500L), ProfileBalanceConsumer(this, 2))
            subscribeTo(LiveDataFactory.throttleClicks(b.historyLinearLayout, 500L), WalletEventConsumer(this, 3))
            subscribeTo(LiveDataFactory.throttleClicks(b.label, 500L), LoadingEventConsumer(this, 0))
            subscribeTo(
                eventSubscribeManager.events,
                LoadingEventConsumer(this, 1),
            )

            // --- Outputs ---
            subscribeTo(balanceText, ActionListener(b, 2))
            subscribeTo(
                balanceVisible,
                ActionDispatcher(22, b, this@WalletFragment),
            )
            // Kind 2 of WalletNavigationConsumer takes its default branch, which casts each
            // emission to a transaction list and replaces the adapter's items.
            subscribeTo(lastTransactions, WalletNavigationConsumer(this@WalletFragment, 2))
            subscribeTo(
                withdrawRequested,
                WalletNavigationConsumer(this@WalletFragment, 0),
            )
            subscribeTo(walletRefreshed, ActionListener(this@WalletFragment, 1))
            subscribeTo(
                profileRefreshed,
                TransferNavigator(this@WalletFragment, 1),
            )
            subscribeTo(bankRemoved, WalletNavigationConsumer(this@WalletFragment, 1))
            // This fires the first load only after the outputs above are subscribed, so those
            // outputs can receive its results; viewState, subscribed afterwards, replays its last state.
            loadingSubject.emit(Unit)

            subscribeTo(
                viewState,
                TransferNavigator(this@WalletFragment, 0),
            )
        }
    }
}

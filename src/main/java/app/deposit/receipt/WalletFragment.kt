package app.deposit.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.bank.viewmodel.LoadingEventConsumer
import app.bank.viewmodel.ProfileBalanceConsumer
import app.bank.viewmodel.WalletEventConsumer
import app.bank.viewmodel.WalletViewModel
import app.callback2.ActionDispatcher
import app.screens.BaseBindingFragment2
import app.ui.LiveDataFactory
import app.ui.adapter.LastTransactionsAdapter
import app.ui.binding.ExpandableCardBinding
import input.InputValidator
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletFragment : BaseBindingFragment2() {

    private val viewModel: WalletViewModel by viewModel()
    /**
     * The same adapter instance is attached to the list in onViewCreated and later refilled by
     * WalletNavigationConsumer through this subject's value.
     */
    val adapter = LiveDataFactory.createBehaviorSubject(LastTransactionsAdapter())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ExpandableCardBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ExpandableCardBinding).list.adapter = adapter.value

        // This runs before the subscriptions below, so whatever observeViewModel sets up is in
        // place before the first load is emitted.
        observeViewModel(viewModel)

        val b = binding as ExpandableCardBinding

        val input = InputValidator(this, b)
        viewModel.apply {

            // --- Infrastructure ---
            disposables.add(disposeBag)
            subscribe(loadingSubject, WalletEventConsumer(this, 0))
            subscribe(errorSubject, ProfileBalanceConsumer(this, 0))
            subscribe(emptySubject, WalletEventConsumer(this, 1))

            // --- Inputs ---
            subscribe(retrySubject, LoadingEventConsumer(this, 2))
            // Every clickable view here uses the same 500 ms window passed to throttleClicks.
            subscribe(LiveDataFactory.throttleClicks(b.balanceVisibilityImageView, 500L), ProfileBalanceConsumer(this, 1))
            subscribe(LiveDataFactory.throttleClicks(b.depositLinearLayout, 500L), WalletEventConsumer(this, 2))
            subscribe(
                LiveDataFactory.throttleClicks(b.withdrawLinearLayout, 500L),
                LoadingEventConsumer(this, 3),
            )
            subscribe(LiveDataFactory.throttleClicks(b.transferLinearLayout, 500L), ProfileBalanceConsumer(this, 2))
            subscribe(LiveDataFactory.throttleClicks(b.historyLinearLayout, 500L), WalletEventConsumer(this, 3))
            subscribe(LiveDataFactory.throttleClicks(b.refreshImageView, 500L), LoadingEventConsumer(this, 0))
            subscribe(
                eventSubscribeManager.events,
                LoadingEventConsumer(this, 1),
            )

            // --- Outputs ---
            subscribeTo(balanceText, ActionListener(b, 2))
            subscribeTo(
                balanceVisible,
                ActionDispatcher(22, b, this@WalletFragment),
            )
            // Kind 2 hits the else branch, so lastTransactions must emit an ArrayList of
            // LastTransaction.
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
            // outputs can receive its results. transferRequested is subscribed afterwards, so it
            // can miss anything emitted synchronously by this load unless its source replays.
            loadingSubject.emit(Unit)

            subscribeTo(
                transferRequested,
                TransferNavigator(this@WalletFragment, 0),
            )
        }
    }
}

/*
 * Runs a paged, date-filtered history list. bindInput wires each screen signal to a handler from
 * this package on the main thread. The handlers write historyType, startDate, endDate and
 * firstLoad, then call loadHistory, which reads those values to build the getHistory request.
 * firstLoad decides whether a load restarts at page 1 or keeps the current page, so it must be set
 * before loadHistory runs. One-shot subjects such as dateEvent, detailEvent and refreshEvent carry
 * requests back to the screen.
 */
package app.bank.viewmodel

import app.subjects.MutableState
import app.subjects.EventSubject
import android.app.Application
import app.screens.BaseViewModel
import app.screens.LoadingState
import app.callback.ResponseHandler
import app.callback.ResultHandler
import com.evneren.kinglotto4d.module.wallet.model.HistoryDetailBottomModel
import com.evneren.kinglotto4d.server.response.HistoryData
import app.support.AppsFlyerManager
import app.support.EventSubscribeManager
import app.repository.WalletRepository
import app.ui.LiveDataFactory
import app.screens.SilentErrorConsumerB
import app.ui.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class HistoryViewModel(
    application: Application,
    val repository: WalletRepository,
    val appsFlyerManager: AppsFlyerManager,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {
    val historyType: MutableState<String> = LiveDataFactory.create()
    val historyList: MutableState<ArrayList<HistoryData>> = LiveDataFactory.create()

    val orderList: MutableState<ArrayList<HistoryData>> = LiveDataFactory.create()
    val drawList: MutableState<ArrayList<HistoryData>> = LiveDataFactory.create()

    val detailEvent: EventSubject<HistoryDetailBottomModel> = LiveDataFactory.createPublish()
    val selectedHistory: EventSubject<HistoryData> = LiveDataFactory.createPublish()

    /**
     * Dates start as empty strings, so a request made before any date is picked sends empty
     * values.
     */
    val startDate: MutableState<String> = LiveDataFactory.createDefault("")
    val endDate: MutableState<String> = LiveDataFactory.createDefault("")

    val clearDatesEvent: MutableState<Unit> = LiveDataFactory.create()
    val resetEvent: MutableState<Unit> = LiveDataFactory.create()
    val dateEvent: EventSubject<String> = LiveDataFactory.createPublish()
    val typeEvent: EventSubject<String> = LiveDataFactory.createPublish()
    val refreshEvent: EventSubject<Unit> = LiveDataFactory.createPublish()

    /** What HistoryFragment feeds in; the handlers of this package do the work. */
    interface Input {
        fun lifecycle(): Observable<Unit>
        fun type(): Observable<String?>
        fun visible(): Observable<Unit>
        fun retry(): Observable<Unit>
        fun swipeRefresh(): Observable<Unit>
        fun scrollTop(): Observable<Unit>
        fun loadMore(): Observable<Unit>
        fun itemClick(): Observable<Int>
        fun fromDateClick(): Observable<Unit>
        fun toDateClick(): Observable<Unit>
        fun endDate(): Observable<String?>
        fun startDate(): Observable<String?>
        fun resetClick(): Observable<Unit>
        fun searchClick(): Observable<Unit>
    }

    fun bindInput(input: Input) {
        bind(input.type(), FormHandler(this, 0))
        // The first load, with the default dates, once the screen is up or the tab is shown.
        bind(Observable.merge(input.lifecycle(), input.visible()).take(1), DateRangeHandler(this, 2))
        bind(input.retry(), DateRangeHandler(this, 3))
        bind(input.swipeRefresh(), FormHandler(this, 3))
        bind(input.scrollTop()) { refreshEvent.onNext(Unit) }
        // Load-more only passes while isLoadingMore is true. A load with firstLoad set turns it
        // false, so later load-more signals are dropped until it becomes true again.
        bind(input.loadMore().filter { isLoadingMore.value == true }, FormHandler(this, 4))
        bind(input.itemClick(), HistoryHandler(this, 0))
        bind(input.fromDateClick(), FormHandler(this, 1))
        // From-date clicks emit "" through FormHandler type 1 and to-date clicks emit TO_DATE, so
        // one subject serves both pickers.
        bind(input.toDateClick()) { dateEvent.onNext(TO_DATE) }
        bind(input.startDate(), HistoryHandler(this, 1))
        bind(input.endDate(), HistoryHandler(this, 2))
        bind(input.resetClick(), DateRangeHandler(this, 1))
        bind(input.searchClick(), FormHandler(this, 2))
        // Deposit and withdraw statuses change on the server (BO_STATUS_UPDATE).
        bind(eventSubscribeManager.events, HistoryHandler(this, 3))
    }

    private fun <T> bind(source: Observable<T>, consumer: Consumer<in T>) {
        // Every subscription observes on the main thread, passes errors to SilentErrorConsumerB
        // and is added to content.value.
        source.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, SilentErrorConsumerB).addTo(content.value)
    }

    fun loadHistory() {
        // Example: a swipe sets firstLoad true, so this shows LOADING and requests page 1; a
        // load-more sets it false and keeps the current pageNumber.
        if (firstLoad.value == true) {
            viewState.onNext(LoadingState.LOADING)
            pageNumber.onNext(1)
            isLoadingMore.onNext(false)
        }

        // The query uses the current values of historyType, pageNumber, pageSize and both dates;
        // the result goes to ResultHandler type 19 and ResponseHandler type 22.
        subscribeWithResult(
            repository.api.getHistory(historyType.value, pageNumber.value, pageSize.value, startDate.value, endDate.value),
            ResultHandler(
                this@HistoryViewModel,
                19,
            ),
            ResponseHandler(
                this@HistoryViewModel,
                22,
            ),
        )
    }

    companion object {
        /** The [dateEvent] value that asks for the to-date picker; "" asks for the from date. */
        const val TO_DATE = "to"
    }
}

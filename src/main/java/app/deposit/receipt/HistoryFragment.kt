/*
 * Shows a paged history list with a date-range filter panel, driven by HistoryViewModel. A type
 * string from the arguments picks the HistoryAdapter to build and, for "order" and "hit",
 * pre-fills both date fields with today. onViewCreated attaches that adapter and a load-more
 * scroll listener, then binds the type, dates, list gestures and panel buttons as the view model's
 * Input. The view model answers with list pages and with refresh, reset, date-picker and selection
 * events that update the adapter and the panel.
 */
package app.deposit.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evneren.kinglotto4d.server.response.HistoryData

import app.subjects.MutableState

import app.bank.viewmodel.HistoryViewModel
import app.screens.BaseBindingFragment2
import app.screens.BaseListAdapter
import app.ui.adapter.HistoryAdapter
import app.ui.binding.DualPanelTwoBinding

import app.ui.LiveDataFactory
import app.ui.TextFormatUtil

import app.helper.LoadMoreListener
import app.dispatch.CallbackDispatcher
import app.ui.ViewUtils
import io.reactivex.rxjava3.core.Observable

import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : BaseBindingFragment2<DualPanelTwoBinding>() {


    private val viewModel: HistoryViewModel by viewModel<HistoryViewModel>()

    private val typeFilter: MutableState<String?> = LiveDataFactory.create()

    /**
     * Starts as HistoryAdapter("") and is replaced in onViewCreated when a type is known. The same
     * instance is both the recycler's adapter and the source of itemClick, so the replacement must
     * happen before either is read.
     */
    val keywordState: MutableState<HistoryAdapter> = LiveDataFactory.createDefault(HistoryAdapter(""))

    /**
     * Read as the initial value when the from or to picker opens, and bound as the startDate and
     * endDate inputs.
     */
    val startDateState: MutableState<String?> = LiveDataFactory.create()

    val endDateState: MutableState<String?> = LiveDataFactory.create()

    /**
     * Fed by LoadMoreListener and bound as the loadMore input.
     */
    private val loadMoreSubject = LiveDataFactory.createEvent<Unit>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DualPanelTwoBinding {
        return DualPanelTwoBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getString("STRING")?.let { value ->
                typeFilter.value = value
            }
        }

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val localBinding = binding

        localBinding.apply {

            // This must run before the adapter is read below; otherwise the recycler would keep
            // the empty-type adapter.
            typeFilter.value?.let {
                keywordState.value = HistoryAdapter(it)
            }

            val adapter = keywordState.value
            listLayout.recycler.adapter = adapter
            // The load-more listener feeds the view model's loadMore input, so scrolling near the
            // end requests the next page.
            listLayout.recycler.addOnScrollListener(LoadMoreListener(adapter as BaseListAdapter<HistoryData?>, loadMoreSubject))

            // Order and hit histories start with today's date in both fields
            if (typeFilter.value == "order" || typeFilter.value == "hit") {
                // Seconds since the epoch: 1,700,000,123,456 ms becomes 1,700,000,123, which
                // formatDate renders as a yyyy-MM-dd day.
                val date = System.currentTimeMillis() / 1000L
                leftPanel.text1.visibility = View.GONE
                leftPanel.text2.text = TextFormatUtil.formatDate(date, "yyyy-MM-dd")
                leftPanel.text3.visibility = View.GONE
                leftPanel.text4.text = TextFormatUtil.formatDate(date, "yyyy-MM-dd")
            }
        }

        observeViewModel(viewModel)

        // Hands the screen's event sources to the view model
        viewModel.bindInput(object : HistoryViewModel.Input {
            override fun lifecycle() = Observable.just(Unit)
            override fun type() = typeFilter
            override fun visible() = loadingSubject
            override fun retry() = retrySubject
            override fun swipeRefresh() = refreshSubject
            // Never emits, so this screen sends no scroll-to-top signal.
            override fun scrollTop() = Observable.never<Unit>()
            override fun loadMore() = loadMoreSubject
            override fun itemClick() = keywordState.value!!.clickSubject
            // Clicks on the date cards and the reset button pass through throttleClicks with 0,
            // and the search button with 250.
            override fun fromDateClick() = LiveDataFactory.throttleClicks(localBinding.leftPanel.fromDateCardView, 0L)
            override fun toDateClick() = LiveDataFactory.throttleClicks(localBinding.leftPanel.toDateCardView, 0L)
            override fun endDate() = endDateState
            override fun startDate() = startDateState
            override fun resetClick() = LiveDataFactory.throttleClicks(localBinding.leftPanel.resetButton, 0L)
            override fun searchClick() = LiveDataFactory.throttleClicks(localBinding.leftPanel.searchButton, 250L)
        })

        // Order and draw results both go to the same adapter, so whichever list emits last is the
        // one displayed.
        // The first page replaces the rows, later pages are appended.
        subscribeTo(viewModel.orderList, OrderOpenConsumer(this, 0))

        subscribeTo(viewModel.drawList, HistoryDetailConsumer(this, 0))

        // When loading more ends, any scroll still in progress is halted.
        subscribeTo(viewModel.isLoadingMore) { isLoadingMore ->
            if (!isLoadingMore) {
                binding.listLayout.recycler.stopScroll()
            }
        }

        // refreshEvent has two subscribers. This one returns the list to the first row, and the
        // next passes the event to FormResetConsumer.
        subscribeTo(viewModel.refreshEvent) {
            localBinding.listLayout.recycler.scrollToPosition(0)
        }
        subscribeTo(viewModel.refreshEvent, FormResetConsumer(localBinding, this))

        // clearDatesEvent hides the date texts, while resetEvent below only empties them and
        // leaves their visibility as it was.
        subscribeTo(viewModel.clearDatesEvent) {
            localBinding.leftPanel.apply {
                text2.visibility = View.GONE
                text4.visibility = View.GONE
            }
        }

        subscribeTo(viewModel.resetEvent) {
            localBinding.leftPanel.apply {
                text2.text = null
                text4.text = null
            }
        }

        // The whole list is redrawn before the selected item is passed to an OrderOpenConsumer
        // built with 1.
        subscribeTo(viewModel.selectedHistory) {
            keywordState.value?.notifyDataSetChanged()
            OrderOpenConsumer(this, 1).accept(it)
        }

        subscribeTo(viewModel.detailEvent, HistoryDetailConsumer(this, 1))

        subscribeTo(viewModel.typeEvent) {
            localBinding.leftPanel.apply {
                text1.text = it
            }
        }

        // The date pickers; the chosen day comes back through CallbackDispatcher 7 (from) or 8 (to).
        subscribeTo(viewModel.dateEvent) {
            // Any value other than TO_DATE is treated as the from date.
            val isTo = it == HistoryViewModel.TO_DATE
            ViewUtils.showToast(requireContext(), if (isTo) endDateState.value else startDateState.value, CallbackDispatcher(if (isTo) 8 else 7, localBinding, this), false)
        }
    }

    /**
     * Each time the fragment becomes menu-visible, loadingSubject emits Unit and reaches the view
     * model as the visible input; becoming hidden emits nothing.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            loadingSubject.emit(Unit)
        }
    }

}

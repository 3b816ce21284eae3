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

import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : BaseBindingFragment2<DualPanelTwoBinding>() {


    private val viewModel: HistoryViewModel by viewModel<HistoryViewModel>()

    private val typeFilter: MutableState<String?> = LiveDataFactory.create()

    private val keywordState: MutableState<HistoryAdapter> = LiveDataFactory.createDefault(HistoryAdapter(""))

    private val startDateState: MutableState<String?> = LiveDataFactory.create()

    private val endDateState: MutableState<String?> = LiveDataFactory.create()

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

            // When a type argument was given, the adapter is replaced before it is attached, so
            // the default adapter built with an empty type is used only when no type arrived.
            typeFilter.value?.let {
                keywordState.value = HistoryAdapter(it)
            }

            val adapter = keywordState.value
            listLayout.recycler.adapter = adapter
            // The load-more listener shares refreshSubject with the view model's loadMore input,
            // so scrolling near the end requests the next page.
            listLayout.recycler.addOnScrollListener(LoadMoreListener(adapter as BaseListAdapter<HistoryData?>, refreshSubject))

            // Order and hit histories start with today's date in both fields
            if (typeFilter.value == "order" || typeFilter.value == "hit") {
                // The timestamp is in whole seconds, which is the unit passed to formatTimestamp
                // here; both date fields show the same day.
                val date = System.currentTimeMillis() / 1000L
                leftPanel.text1.visibility = View.GONE
                leftPanel.text2.text = TextFormatUtil.formatTimestamp(date, "yyyy-MM-dd")
                leftPanel.text3.visibility = View.GONE
                leftPanel.text4.text = TextFormatUtil.formatTimestamp(date, "yyyy-MM-dd")
            }
        }

        observeViewModel(viewModel)

        // Hands the screen's event sources to the view model
        viewModel.bindInput(object : HistoryViewModel.Input {
            override fun lifecycle() = screenLifecycle()
            override fun type() = typeFilter
            override fun visible() = loadingSubject
            override fun retry() = retrySubject
            override fun swipeRefresh() = swipeRefreshSubject
            override fun scrollTop() = scrollTopSubject
            override fun loadMore() = refreshSubject
            // The adapter is read once at binding time, so it must already be the final instance
            // set above; swapping it later would leave clicks going to the old one.
            override fun itemClick() = keywordState.value!!.itemClickSubject
            override fun fromDateClick() = LiveDataFactory.throttleClicks(localBinding.leftPanel.fromDateCardView, 0L)
            override fun toDateClick() = LiveDataFactory.throttleClicks(localBinding.leftPanel.toDateCardView, 0L)
            override fun endDate() = endDateState
            override fun startDate() = startDateState
            override fun resetClick() = LiveDataFactory.throttleClicks(localBinding.leftPanel.resetButton, 0L)
            // Only search is throttled, at 250 ms, so repeated taps don't start overlapping
            // searches; the other buttons pass every click through.
            override fun searchClick() = LiveDataFactory.throttleClicks(localBinding.leftPanel.searchButton, 250L)
        })

        // Order and draw results both go to the same adapter, so whichever list emits last is the
        // one displayed.
        subscribeTo(viewModel.orderList) { state ->
            keywordState.value?.submitList(state)
        }

        subscribeTo(viewModel.drawList) { state ->
            keywordState.value?.submitList(state)
        }

        subscribeTo(viewModel.isLoadingMore) { isLoadingMore ->
            if (!isLoadingMore) {
                // Once loading more has finished, any ongoing fling is stopped so the list doesn't
                // keep scrolling past the rows just added.
                binding.listLayout.recycler.stopScroll()
            }
        }

        subscribeTo(viewModel.refreshEvent) {
            localBinding.listLayout.recycler.scrollToPosition(0)
        }

        subscribeTo(viewModel.clearDatesEvent) {
            localBinding.leftPanel.apply {
                text2.visibility = View.GONE
                text3.visibility = View.GONE
            }
        }

        subscribeTo(viewModel.resetEvent) {
            localBinding.leftPanel.apply {
                text2.text = null
                text4.text = null
            }
        }

        // A selection change can alter how every row is drawn, so the whole list is redrawn rather
        // than a single item.
        subscribeTo(viewModel.selectedHistory) {
            keywordState.value?.notifyDataSetChanged()
        }

        subscribeTo(viewModel.detailEvent) { detail ->
            requireActivity().startActivity(detail)
        }

        subscribeTo(viewModel.typeEvent) {
            localBinding.leftPanel.apply {
                text1.text = getString(it)
            }
        }

        subscribeTo(viewModel.dateEvent) {
            localBinding.leftPanel.apply {
                text2.text = it.startDate
                text4.text = it.endDate
            }
        }
    }

    /**
     * Used as a visibility signal when the fragment sits in a pager, so each time the tab becomes
     * visible the loading source fires and can trigger a reload.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            loadingSubject.emit(Unit)
        }
    }

}

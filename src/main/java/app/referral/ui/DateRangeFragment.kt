/*
 * Sets up a screen that shows summaries from an AffiliateSummaryViewModel in a two-column grid
 * under a header of date cards, text fields and buttons. onViewCreated first attaches the adapter
 * held in a MutableState. It then sends header clicks, text changes and the base fragment's
 * loading, refresh and retry subjects to the view model through index-tagged consumers. Finally it
 * subscribes the view model's streams back to the views through bindDataFlow. The loading subject
 * also fires whenever the fragment's menu becomes visible.
 */
package app.referral.ui

import affiliate.AffiliateSummaryViewModel
import affiliate.FilterInputConsumer
import affiliate.ResetConsumer
import affiliate.SearchInputConsumer
import app.adapter.AdapterModel
import app.callback.DialogAction
import app.callback.IndexedObserver
import app.callback2.ActionDispatcher
import app.callback2.DispatchCallback
import app.ui.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import app.screens.BaseBindingFragment2
import app.subjects.MutableState
import app.ui.binding.ThreeChildRowBinding
import app.ui.LiveDataFactory
import app.ui.ToStringFunction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import org.koin.androidx.viewmodel.ext.android.viewModel

class DateRangeFragment : BaseBindingFragment2<ThreeChildRowBinding>() {
	override fun createBinding(inflater : LayoutInflater, container : ViewGroup?) : ThreeChildRowBinding = ThreeChildRowBinding.inflate(inflater, container, false)
	
	private val viewModel by viewModel<AffiliateSummaryViewModel>()
	
	private val adapter : MutableState<AdapterModel> = LiveDataFactory.stateOf(AdapterModel())
	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding!!.body.recycler.apply {
			// Two items per row; the adapter is taken from the state holder so the same
			// AdapterModel later receives setData calls from the summaries stream.
			layoutManager = GridLayoutManager(requireContext(), 2)
			// The qualified name is needed because inside apply a bare adapter would mean the
			// RecyclerView's own adapter property.
			adapter = this@DateRangeFragment.adapter.value
		}
		observeViewModel(viewModel)
		binding!!.apply {
			// The dispose bag is pushed before any action flow is bound, so the subscriptions below
			// end with this view.
			viewModel.content.onNext(disposeBag)
			// Loading and refresh go to the same consumer with the same index, so both requests
			// are handled alike.
			viewModel.bindActionFlow(loadingSubject, ResetConsumer(viewModel, 0))
			viewModel.bindActionFlow(refreshSubject, ResetConsumer(viewModel, 0))
			viewModel.bindActionFlow(retrySubject, SearchInputConsumer(viewModel, 0))
			header.apply {
				viewModel.bindActionFlow(LiveDataFactory.throttledClicks(fromDateCardView, 0L), FilterInputConsumer(viewModel, 0))
				viewModel.bindActionFlow(LiveDataFactory.throttledClicks(toDateCardView, 0L), ResetConsumer(viewModel, 1))
				// Text changes are turned into String by ToStringFunction before they reach a
				// consumer; the same consumer type is reused with a different index for each
				// source.
				viewModel.bindActionFlow(text4.textChanges().map(ToStringFunction), SearchInputConsumer(viewModel, 2))
				viewModel.bindActionFlow(text2.textChanges().map(ToStringFunction), FilterInputConsumer(viewModel, 1))
				viewModel.bindActionFlow(LiveDataFactory.throttledClicks(resetButton, 0L), ResetConsumer(viewModel, 2))
				// Only the search button is throttled, at 250 ms; the other clicks pass 0L.
				viewModel.bindActionFlow(LiveDataFactory.throttledClicks(searchButton, 250L), SearchInputConsumer(viewModel, 3))
			}
		}
		binding!!.apply {
			// If the state holds no adapter, the update is skipped rather than failing.
			bindDataFlow(viewModel.summaries) { adapter.value?.setData(it) }
			bindDataFlow(viewModel.filterState, IndexedObserver(this, 10))
			bindDataFlow(viewModel.fromDate, DialogAction(this, 11))
			// Each toDate emission moves focus to the to-date card; the emitted value itself is
			// not used.
			bindDataFlow(viewModel.toDate) { ViewUtils.focusView(header.toDateCardView) }
		}
		binding!!.apply {
			bindDataFlow(viewModel.fromDatePicker, ActionDispatcher(5, this@DateRangeFragment, this))
			bindDataFlow(viewModel.toDatePicker, DispatchCallback(7, this@DateRangeFragment, this))
		}
	}
	
	/**
	 * Keeps the binding calls above short; all subscriptions go through the base fragment's
	 * observe.
	 */
	private fun <T : Any> bindDataFlow(observable: Observable<T>, consumer: Consumer<in T>) = observe(observable, consumer)

	override fun setMenuVisibility(menuVisible : Boolean) {
		super.setMenuVisibility(menuVisible)
		// Only a change to visible triggers a load; hiding the menu does nothing.
		if (menuVisible) loadingSubject.onNext(Unit)
	}
}

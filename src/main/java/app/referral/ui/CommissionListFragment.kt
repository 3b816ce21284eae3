/*
 * Lists bonus commissions with a date-range filter. createBinding requires a filter panel and a
 * list panel. onViewCreated attaches the shared adapter and a load-more listener, routes every
 * user input stream into the view model through bindInput with a kind-numbered consumer, and then
 * observes the view model's outputs to update the list, labels, pickers and detail sheet.
 * adapterHolder is shared with CommissionClickHandler, which refills it.
 */
package app.referral.ui

import adapters.CommissionClickAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.screens.BaseBindingFragment2
import app.screens.BaseListAdapter
import app.callback2.ActionDispatcher
import app.callback2.ActionDispatcher2
import app.callback2.DispatchCallback
import com.evneren.kinglotto4d.server.response.BonusCommission
import app.ui.LiveDataFactory
import app.callback.DialogAction
import app.callback.IndexedObserver
import app.ui.binding.CardActionsBinding
import app.ui.binding.DualPanelBinding
import app.ui.binding.RefreshListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.helper.LoadMoreListener
import app.subjects.MutableState
import affiliate.BonusCommissionConsumer
import affiliate.BonusCommissionViewModel
import affiliate.BonusFormResetConsumer
import affiliate.CommissionFormConsumer
import androidx.viewbinding.ViewBindings

/**
 * Fragment displaying the list of [BonusCommission] records
 * with date-range filtering capability.
 */
class CommissionListFragment : BaseBindingFragment2<DualPanelBinding>() {

    /**
     * Obtained lazily from Koin the first time it is read, which first happens in onViewCreated.
     */
    private val viewModel: BonusCommissionViewModel by viewModel()

    @JvmField
    val adapterHolder: MutableState<CommissionClickAdapter> = LiveDataFactory.of(CommissionClickAdapter())

    @JvmField
    val fromDateInput: MutableState<String> = LiveDataFactory.empty()

    @JvmField
    val toDateInput: MutableState<String> = LiveDataFactory.empty()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DualPanelBinding {
        val view = inflater.inflate(2131427434, container, false)
        // id changes to the list view only after the filter view is found, so the exception names
        // whichever view is missing first.
        var id = 2131231032
        val filterView: View? = ViewBindings.findChildViewById(view, 2131231032)
        if (filterView != null) {
            val filterBinding = CardActionsBinding.bind(filterView)
            val listView: View? = ViewBindings.findChildViewById(view, 2131231305)
            if (listView != null) {
                val listBinding = RefreshListBinding.bind(listView)
                return DualPanelBinding(view as LinearLayout, filterBinding, listBinding)
            }
            id = 2131231305
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached first, and the same adapter goes to LoadMoreListener together
        // with refreshSubject, which is bound to BonusFormResetConsumer kind 3 below.
        val recyclerView = binding.listView.recycler
        recyclerView.adapter = adapterHolder.value
        val adapter = adapterHolder.value as BaseListAdapter<BonusCommission?>
        recyclerView.addOnScrollListener(LoadMoreListener(adapter, refreshSubject))
        setupViewModel(viewModel)

        val dualBinding = binding!! as DualPanelBinding
        // The fragment's dispose bag is emitted to the view model before any input is bound.
        viewModel.disposeBagState.emit(disposeBag)
        // loadingSubject also fires from setMenuVisibility, so each time the fragment becomes
        // menu-visible this consumer runs again.
        viewModel.bindInput(loadingSubject, CommissionFormConsumer(viewModel, 0))
        viewModel.bindInput(adapterHolder.value!!.itemClickSubject, BonusCommissionConsumer(viewModel, 1))
        viewModel.bindInput(errorSubject, BonusFormResetConsumer(viewModel, 2))
        viewModel.bindInput(userInvalidTrigger, CommissionFormConsumer(viewModel, 2))
        viewModel.bindInput(retrySubject, BonusCommissionConsumer(viewModel, 2))
        viewModel.bindInput(refreshSubject, BonusFormResetConsumer(viewModel, 3))
        val rangeView = dualBinding.dateRangeFilter
        viewModel.bindInput(LiveDataFactory.clicks(rangeView.fromDateCardView, 0L), CommissionFormConsumer(viewModel, 3))
        viewModel.bindInput(LiveDataFactory.clicks(rangeView.toDateCardView, 0L), BonusCommissionConsumer(viewModel, 3))
        viewModel.bindInput(toDateInput, BonusCommissionConsumer(viewModel, 0))
        viewModel.bindInput(fromDateInput, BonusFormResetConsumer(viewModel, 0))
        viewModel.bindInput(LiveDataFactory.clicks(rangeView.resetButton, 0L), BonusFormResetConsumer(viewModel, 1))
        viewModel.bindInput(LiveDataFactory.clicks(rangeView.searchButton, 250L), CommissionFormConsumer(viewModel, 1))

        val outputBinding = binding!! as DualPanelBinding
        // The first page goes to CommissionClickHandler kind 1, which replaces the adapter items;
        // later pages are appended, and the load-more flag tells the scroll listener to ask again.
        observe(viewModel.filteredCommissions, CommissionClickHandler(this, 1))
        observe(viewModel.selectedCommissions, IndexedObserver(this, 2))
        observe(viewModel.isLoadingMore, DialogAction(this, 5))
        // Filter state and the two date labels are written into outputBinding, which is the same
        // binding object as dualBinding.
        observe(viewModel.filterState, ActionDispatcher2(2, outputBinding, this))
        observe(viewModel.fromDateLabel, IndexedObserver(outputBinding, 3))
        observe(viewModel.toDateLabel, DialogAction(outputBinding, 6))

        val detailBinding = binding!! as DualPanelBinding
        // Emitted commissions go to CommissionClickHandler kind 0, which opens the detail sheet in
        // the child fragment manager.
        observe(viewModel.commissionDetail, CommissionClickHandler(this, 0))
        observe(viewModel.fromDatePicker, DispatchCallback(2, this, detailBinding))
        observe(viewModel.toDatePicker, ActionDispatcher(2, this, detailBinding))
    }

    private fun setupViewModel(viewModel: BonusCommissionViewModel) = observeViewModel(viewModel)

    /**
     * Another name for emptySubject, bound above to CommissionFormConsumer kind 2.
     */
    private val userInvalidTrigger get() = emptySubject

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Emits on each change to visible, not only the first.
        if (menuVisible) loadingSubject.emit(Unit)
    }
}

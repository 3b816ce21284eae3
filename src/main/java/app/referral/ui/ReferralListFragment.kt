/*
 * Builds the referral list screen: a search field, an add-member row, a date-filter card and a
 * refreshable list backed by a ReferralAdapter. onViewCreated attaches the adapter and a load-more
 * scroll listener, and gives the view model the dispose bag. It then subscribes the base class's
 * loading, refresh, retry and error subjects, the screen's own subjects and each click and text
 * source to consumer objects built on ReferralViewModel2. It also observes the view model's
 * outputs, sending list, detail and add-member results to ReferralEventHandler and the rest to
 * observers bound to the binding or fragment. One ReferralAdapter instance, held in the adapter
 * state, is shared by the recycler view, the scroll listener, the item-click subscription and the
 * list updates.
 */
package app.referral.ui

import affiliate.ReferralEventConsumer
import affiliate.ReferralFormConsumer
import affiliate.ReferralViewModel2
import affiliate.ResetFormConsumer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.callback.DialogAction
import app.callback.IndexedObserver
import app.callback2.ActionDispatcher
import app.callback2.ActionDispatcher2
import app.callback2.DispatchCallback
import app.ui.LiveDataFactory
import app.ui.ViewUtils
import app.screens.BaseBindingFragment2
import app.screens.BaseListAdapter
import app.subjects.MutableState
import com.jakewharton.rxbinding4.widget.textChanges
import app.ui.adapter.ReferralAdapter
import app.ui.binding.CardActionsBinding
import app.ui.binding.RefreshListBinding
import app.ui.binding.SearchTabsBinding
import app.ui.ToStringFunction
import app.helper.LoadMoreListener
import androidx.viewbinding.ViewBindings
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.CustomSearchEditText
import com.evneren.kinglotto4d.server.response.ReferralUser
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ReferralListFragment : BaseBindingFragment2<SearchTabsBinding>() {

    /**
     * Resolved lazily through Koin the same way as in AffiliateGroupSelectDialog, against this
     * fragment's store and scope.
     */
    private val viewModel: ReferralViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ReferralViewModel2::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * createDefault gives the state a ReferralAdapter from construction, so currentValue() is
     * non-null here and the non-null assertion on itemClick in onViewCreated holds.
     */
    val adapter: MutableState<ReferralAdapter> = LiveDataFactory.createDefault(ReferralAdapter())

    /**
     * searchSubject and resetSubject start empty and are subscribed in onViewCreated to
     * ReferralFormConsumer with 3 and 2. Nothing in this file emits to them.
     */
    val searchSubject: MutableState<String> = LiveDataFactory.create<String>()

    val resetSubject: MutableState<String> = LiveDataFactory.create<String>()

    /**
     * Handed to LoadMoreListener in onViewCreated and subscribed there to ReferralFormConsumer
     * with 1.
     */
    private val loadMoreEvent = LiveDataFactory.createEvent<Unit>()

    // The base's subjects under the names this screen uses.
    private val visibleEvent get() = loadingSubject
    private val refreshEvent get() = refreshSubject
    private val retryEvent get() = retrySubject
    private val reloadEvent get() = errorSubject

    private fun disposeBag() = disposeBag

    /**
     * Inflates without attaching and checks the required children in order, setting missingId
     * before each lookup so the throw names the first absent one. The date-filter and list
     * children are wrapped with their own binding's bind() as soon as each is found, before the
     * next lookup. The root must be a LinearLayout, or the cast throws.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchTabsBinding {
        val view = inflater.inflate(
            R.layout.fragment_referral_list,
            container,
            false
        )
        // Id of the first required child view that could not be found
        var missingId = 2131230837
        val addMemberLayout = ViewBindings.findChildViewById(view, 2131230837) as LinearLayout?
        if (addMemberLayout != null) {
            missingId = 2131231032
            val dateFilterView = ViewBindings.findChildViewById<View>(view, 2131231032)
            if (dateFilterView != null) {
                val dateFilter = CardActionsBinding.bind(dateFilterView)
                missingId = 2131231305
                val referralListView = ViewBindings.findChildViewById<View>(view, 2131231305)
                if (referralListView != null) {
                    val referralList = RefreshListBinding.bind(referralListView)
                    missingId = 2131231570
                    val searchView = ViewBindings.findChildViewById(view, 2131231570) as CustomSearchEditText?
                    if (searchView != null) {
                        // Arguments are positional and must follow the constructor order of
                        // SearchTabsBinding.
                        return SearchTabsBinding(view as LinearLayout, addMemberLayout, dateFilter, referralList, searchView)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        val recyclerView = binding.referralList.recycler
        // The recycler view gets the instance held by the adapter state, not a new one, so item
        // replacements made through that instance show in this list.
        recyclerView.adapter = adapter.currentValue()
        // The same instance, viewed as BaseListAdapter<ReferralUser?>, is what LoadMoreListener
        // receives together with loadMoreEvent.
        val listAdapter = adapter.currentValue() as BaseListAdapter<ReferralUser?>
        // Requests the next page through loadMoreEvent while scrolling
        recyclerView.addOnScrollListener(LoadMoreListener(listAdapter, loadMoreEvent))
        val vm = viewModel

        // vm, vm2 and viewModel all name the same lazily resolved instance. observeViewModel runs
        // before the dispose bag is emitted and before the subscriptions are made.
        observeViewModel(vm)
        val binding2 = this.binding!!
        val vm2 = viewModel
        vm2.disposeBagSubject.emit(disposeBag())
        // visibleEvent is the base class's loadingSubject and fires from setMenuVisibility. The
        // refresh, retry and error subjects follow under their local names.
        vm2.subscribe(visibleEvent, ReferralFormConsumer(vm2, 0))
        vm2.subscribe(refreshEvent, ReferralFormConsumer(vm2, 5))
        vm2.subscribe(retryEvent, ResetFormConsumer(vm2, 4))
        vm2.subscribe(reloadEvent, ReferralEventConsumer(vm2, 4))
        vm2.subscribe(
            LiveDataFactory.throttleClick(binding2.addMemberLayout, 500L),
            ResetFormConsumer(
                vm2,
                0
            )
        )
        // Subscribes to the item clicks of the adapter held at this moment; the subscription stays
        // on that instance even if the state later holds another.
        vm2.subscribe(
            adapter.currentValue()!!.itemClick,
            ReferralEventConsumer(
                vm2,
                0
            )
        )
        vm2.subscribe(
            loadMoreEvent,
            ReferralFormConsumer(
                vm2,
                1
            )
        )
        val dateFilter = binding2.dateFilter
        // The two date cards and the reset button pass 0L to throttleClick, the search button
        // 250L, and the add-member row 500L.
        vm2.subscribe(
            LiveDataFactory.throttleClick(dateFilter.fromDateCardView, 0L),
            ResetFormConsumer(
                vm2,
                1
            )
        )
        vm2.subscribe(
            LiveDataFactory.throttleClick(dateFilter.toDateCardView, 0L),
            ReferralEventConsumer(
                vm2,
                1
            )
        )
        vm2.subscribe(
            resetSubject,
            ReferralFormConsumer(
                vm2,
                2
            )
        )
        vm2.subscribe(
            searchSubject,
            ReferralFormConsumer(
                vm2,
                3
            )
        )
        vm2.subscribe(
            LiveDataFactory.throttleClick(dateFilter.resetButton, 0L),
            ResetFormConsumer(
                vm2,
                2
            )
        )
        vm2.subscribe(
            LiveDataFactory.throttleClick(dateFilter.searchButton, 250L),
            ReferralEventConsumer(
                vm2,
                2
            )
        )
        val searchView = binding2.searchField
        // Each text edit is mapped through ToStringFunction before it reaches consumer 4, so every
        // keystroke is forwarded.
        val searchTextChanges = searchView.binding.input.textChanges().map(ToStringFunction)
        vm2.subscribe(searchTextChanges, ReferralFormConsumer(vm2, 4))
        // Taps on the search field itself go to ResetFormConsumer with 3, separately from its text
        // changes above.
        vm2.subscribe(searchView.throttleClick, ResetFormConsumer(vm2, 3))
        vm2.subscribe(
            vm2.eventBus.event,
            ReferralEventConsumer(
                vm2,
                3
            )
        )

        val binding3 = this.binding!!
        // Each emitted list replaces the shared adapter's items through ReferralEventHandler with
        // type 0.
        observe(viewModel.referralUsers, ReferralEventHandler(this@ReferralListFragment, 0))
        // Errors and loading state go to identical IndexedObserver(this, 5) handlers.
        observe(viewModel.errorEvent, IndexedObserver(this@ReferralListFragment, 5))
        observe(viewModel.loadingState, IndexedObserver(this@ReferralListFragment, 5))
        observe(
            viewModel.dateFilterState,
            ActionDispatcher(
                3,
                binding3, this@ReferralListFragment
            )
        )
        // The emitted value is unused; each emission moves focus to the from-date card.
        observe(viewModel.emptyIcon) { ViewUtils.focusView(binding3.dateFilter.fromDateCardView) }
        observe(viewModel.emptyVisible, IndexedObserver(binding3, 6))

        val binding4 = this.binding!!
        // ReferralEventHandler with 1 opens the detail dialog for the emitted user; with 2, used
        // for openAddMember below, it starts AddNewMemberActivity and ignores the value.
        observe(viewModel.showReferralUser, ReferralEventHandler(this@ReferralListFragment, 1))
        observe(
            viewModel.fromDatePicker,
            ActionDispatcher2(
                3,
                this@ReferralListFragment, binding4
            )
        )
        observe(viewModel.toDatePicker, DispatchCallback(4, this@ReferralListFragment, binding4))
        observe(viewModel.openAddMember, ReferralEventHandler(this@ReferralListFragment, 2))
    }

    /**
     * Emits on visibleEvent each time the fragment is marked menu-visible, including repeated true
     * calls, and emits nothing on false. The emission reaches ReferralFormConsumer with 0 only
     * once onViewCreated has subscribed it.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            visibleEvent.emit(Unit)
        }
    }
}

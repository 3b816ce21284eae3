/*
 * Shows a searchable referral list with load-more paging and wires it to a ReferralViewModel.
 * createBinding builds the view binding by hand from the inflated layout. onViewCreated first
 * reattaches the retained adapter, then pushes the UI streams into the view model, and last
 * subscribes to the view model's outputs. Those outputs come back through ReferralConsumer and the
 * adapter's addItems.
 */
package app.referral.ui

import com.jakewharton.rxbinding4.widget.textChanges
import affiliate.ReferralActionConsumer
import affiliate.ReferralSelectConsumer
import affiliate.ReferralNameConsumer
import affiliate.ReferralViewModel
import app.screens.BaseListAdapter
import app.base.BaseFragment
import app.callback.DialogAction
import app.ui.subjectOf
import app.helper.LoadMoreListener
import app.ui.ToStringFunction
import app.ui.adapter.ReferralListAdapter
import app.ui.binding.SearchBarBinding2 as FragmentReferralList2Binding
import app.ui.binding.RefreshListBinding as RecyclerContentBinding
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.evneren.kinglotto4d.common.view.CustomSearchEditText
import com.evneren.kinglotto4d.server.response.ReferralUser
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.subjects.MutableState

class ReferralListFragment2 : BaseFragment() {

    val viewModel : ReferralViewModel by viewModel()

    /**
     * Created once with the fragment, so the same adapter and its items outlive a destroyed and
     * recreated view; onViewCreated attaches it to each new RecyclerView.
     */
    val adapter: MutableState<ReferralListAdapter> = subjectOf(ReferralListAdapter())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(2131427450, container, false)
        // Each required child is looked up by id; a missing one throws NullPointerException naming
        // the resource, so a layout mismatch fails as soon as the view is built.
        val viewRecyclerContentBinding = ViewBindings.findChildViewById<View>(root, 2131231305)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231305))
        val contentBinding = RecyclerContentBinding.bind(viewRecyclerContentBinding)
        val searchEdit = ViewBindings.findChildViewById(root, 2131231570) as CustomSearchEditText?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231570))
        return FragmentReferralList2Binding(root as LinearLayout, contentBinding, searchEdit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rcv = (binding!! as FragmentReferralList2Binding).content.recycler
        rcv.adapter = adapter.value
        // The listener is given this same adapter and refreshSubject, which is also fed to
        // ReferralActionConsumer(viewModel, 2) below.
        val loadMoreListener = LoadMoreListener(adapter.value as BaseListAdapter<ReferralUser?>, refreshSubject)

        rcv.addOnScrollListener(loadMoreListener)
        bindViewModel(viewModel)
        val inputBinding = binding!! as FragmentReferralList2Binding
        // The dispose bag is handed to the view model before any subscribeOnMain call.
        viewModel.content.onNext(disposeBag())
        viewModel.subscribeOnMain(loadingSubject, ReferralActionConsumer(viewModel, 0))
        viewModel.subscribeOnMain(errorSubject, ReferralSelectConsumer(viewModel, 0))
        viewModel.subscribeOnMain(emptySubject, ReferralActionConsumer(viewModel, 1))
        viewModel.subscribeOnMain(retrySubject, ReferralNameConsumer(viewModel, 0))
        viewModel.subscribeOnMain(adapter.value!!.itemClicks, ReferralSelectConsumer(viewModel, 1))
        viewModel.subscribeOnMain(refreshSubject, ReferralActionConsumer(viewModel, 2))
        val searchEdit = inputBinding.searchEdit
        // Search text is mapped by ToStringFunction before it reaches the view model.
        viewModel.subscribeOnMain(
            searchEdit.binding.input.textChanges().map(ToStringFunction),
            ReferralNameConsumer(viewModel, 1)
        )
        viewModel.subscribeOnMain(searchEdit.throttleClick, ReferralSelectConsumer(viewModel, 2))
        viewModel.subscribeOnMain(viewModel.eventManager.clicks, ReferralActionConsumer(viewModel, 3))

        // Kind 0 of ReferralConsumer shows the selected user in a dialog; kind 1 on isLoadingMore
        // sets the adapter's loadMoreFlag.
        subscribeTo(viewModel.selectedUser, ReferralConsumer(0, this))
        subscribeTo(viewModel.levelOneUsers, DialogAction(this, 10))
        // New level-two users are appended with addItems; nothing happens if the adapter state
        // holds null.
        subscribeTo(viewModel.levelTwoUsers) { adapter.value?.addItems(it) }
        subscribeTo(viewModel.isLoadingMore, ReferralConsumer(1, this))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Each call with menuVisible true emits one Unit on loadingSubject, which goes to
            // ReferralActionConsumer(viewModel, 0).
            loadingSubject.onNext(Unit)
        }
    }
}

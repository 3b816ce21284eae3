/*
 * Shows a RecyclerView backed by a retained TicketAdapter, with a spinner field and copy, share
 * and add-plan buttons, all wired to a CommPlanViewModel. The inputs follow a fixed pattern: the
 * loading, error and empty subjects go to the three CommPlan handlers with index 0. The three
 * button clicks go to the same handlers with index 1, and the spinner and eventManager clicks go
 * to index 2. The outputs come back as selectedGroup for the binding, link and spinner events for
 * SelectionConsumer, and share and cover events for IndexedObserver and DialogAction.
 */
package app.referral.ui

import affiliate.CommPlanCoverHandler
import affiliate.CommPlanEventHandler
import affiliate.CommPlanSpinnerHandler
import affiliate.CommPlanViewModel
import app.base.BaseFragment
import app.callback.DialogAction
import app.callback.IndexedObserver
import app.callback2.DispatchCallback
import app.ui.subjectOf
import app.ui.throttleClicks
import app.ui.adapter.TicketAdapter
import app.ui.binding.SpinnerRecyclerBinding
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.subjects.MutableState

class TicketDetailFragment : BaseFragment() {

    /**
     * Resolved lazily by Koin's viewModel delegate on first access, which is the bindViewModel
     * call in onViewCreated.
     */
    val viewModel : CommPlanViewModel by viewModel()
    /**
     * Created with the fragment, so the adapter and its items are kept when the view is destroyed
     * and rebuilt.
     */
    val adapter: MutableState<TicketAdapter> = subjectOf(TicketAdapter())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(2131427448, container, false)
        // All seven child views are required; any missing one throws NullPointerException naming
        // the resource.
        val addPlanImage = ViewBindings.findChildViewById(root, 2131230838) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131230838))
        val copyButton = ViewBindings.findChildViewById(root, 2131231011) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231011))
        val spinner = ViewBindings.findChildViewById(root, 2131231469) as CustomSpinnerEditText?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231469))
        val filterIcon = ViewBindings.findChildViewById(root, 2131231507) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231507))
        val list = ViewBindings.findChildViewById(root, 2131231519) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231519))
        val emptyText = ViewBindings.findChildViewById(root, 2131231523) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231523))
        val shareImageView = ViewBindings.findChildViewById(root, 2131231592) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231592))
        return SpinnerRecyclerBinding(root as RelativeLayout, addPlanImage, copyButton, spinner, filterIcon, list, emptyText, shareImageView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as SpinnerRecyclerBinding).list.adapter = adapter.value
        bindViewModel(viewModel)
        val inputBinding = binding!! as SpinnerRecyclerBinding
        // The dispose bag goes to the view model ahead of every subscribeOnMain call.
        viewModel.content.onNext(disposeBag())
        viewModel.subscribeOnMain(loadingSubject, CommPlanSpinnerHandler(viewModel, 0))
        viewModel.subscribeOnMain(errorSubject, CommPlanEventHandler(viewModel, 0))
        viewModel.subscribeOnMain(emptySubject, CommPlanCoverHandler(viewModel, 0))
        // The copy, share and add buttons are throttled with 500L; the spinner uses its own
        // throttleClick stream.
        viewModel.subscribeOnMain(throttleClicks(inputBinding.copyButton, 500L), CommPlanSpinnerHandler(viewModel, 1))
        viewModel.subscribeOnMain(throttleClicks(inputBinding.shareImageView, 500L), CommPlanEventHandler(viewModel, 1))
        viewModel.subscribeOnMain(throttleClicks(inputBinding.addPlanImage, 500L), CommPlanCoverHandler(viewModel, 1))
        viewModel.subscribeOnMain(inputBinding.spinner.throttleClick, CommPlanSpinnerHandler(viewModel, 2))
        viewModel.subscribeOnMain(viewModel.eventManager.clicks, CommPlanEventHandler(viewModel, 2))

        val outputBinding = binding!! as SpinnerRecyclerBinding
        subscribeTo(viewModel.selectedGroup, DispatchCallback(5, outputBinding, this))
        // An empty linkOpenEvent string only shows a message; nothing is copied.
        subscribeTo(viewModel.linkOpenEvent, SelectionConsumer(0, this))
        subscribeTo(viewModel.linkShareEvent, IndexedObserver(this, 7))
        subscribeTo(viewModel.commPlanCoverEvent, DialogAction(this, 9))
        // Each spinnerEvent starts a new SpinnerPickerActivity with startActivity, so no result
        // comes back to this fragment.
        subscribeTo(viewModel.spinnerEvent, SelectionConsumer(1, this))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Each time this first tab is shown, loadingSubject emits one Unit, handled by
            // CommPlanSpinnerHandler(viewModel, 0).
            loadingSubject.onNext(Unit)
        }
    }
}

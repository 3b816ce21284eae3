/*
 * Shows the referral share screen for a ReferralCoverViewModel, with a text view, an image, and
 * copy and share buttons in a FragmentShareBinding. Button clicks and page visibility go into the
 * view model. The view model's messageEvent, errorEvent and coverState come back to the fragment.
 * They copy text, run IndexedObserver(this, 8) and update the binding through ActionDispatcher.
 */
package app.referral.ui

import affiliate.ReferralCoverViewModel
import app.base.BaseFragment
import app.callback.DialogAction
import app.callback.IndexedObserver
import app.callback2.ActionDispatcher
import app.ui.throttleClicks
import app.ui.binding.FragmentShareBinding
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareFragment : BaseFragment() {

    val viewModel: ReferralCoverViewModel by viewModel()

    /**
     * All four child views are required; any missing one throws NullPointerException naming the
     * resource.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(2131427449, container, false)
        val copyButton = ViewBindings.findChildViewById(root, 2131231011) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231011))
        val imageView = ViewBindings.findChildViewById(root, 2131231507) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231507))
        val codeText = ViewBindings.findChildViewById(root, 2131231523) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231523))
        val shareImageView = ViewBindings.findChildViewById(root, 2131231592) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131231592))
        return FragmentShareBinding(root as RelativeLayout, copyButton, imageView, codeText, shareImageView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
        val inputBinding = binding!! as FragmentShareBinding
        viewModel.content.onNext(disposeBag())
        viewModel.subscribeOnMain(loadingSubject, IndexedObserver(viewModel, 11))
        viewModel.subscribeOnMain(throttleClicks(inputBinding.copyButton, 500L), DialogAction(viewModel, 12))
        // A share click sends nothing when coverState has no value or referrerLink is null;
        // otherwise the link is pushed on errorEvent, which the fragment hands to
        // IndexedObserver(this, 8).
        viewModel.subscribeOnMain(inputBinding.shareImageView.throttleClicks(500L)) { viewModel.coverState.value?.referrerLink?.let { viewModel.errorEvent.onNext(it) } }

        // Each messageEvent string is copied to the clipboard with an empty label.
        subscribeTo(viewModel.messageEvent) { copyToClipboard("", it) }
        subscribeTo(viewModel.errorEvent, IndexedObserver(this, 8))
        val outputBinding = binding!! as FragmentShareBinding
        subscribeTo(viewModel.coverState, ActionDispatcher(4, outputBinding, this))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Every time the page is shown, one Unit goes out on loadingSubject, handled by
            // IndexedObserver(viewModel, 11).
            loadingSubject.onNext(Unit)
        }
    }
}

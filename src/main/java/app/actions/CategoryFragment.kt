/*
 * Shows a list of categories, loads it when the view is created and shows view-model messages as
 * toasts. Loading is triggered by emitting on the base class's loadingSubject, which the view
 * model has subscribed to. Results arrive on contactUsList, and category clicks go to a click
 * handler.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.CategoryAdapter
import app.screens.BaseBindingFragment2
import app.ui.binding.RecyclerRootBinding
import app.ui.behaviorSubjectOf
import app.viewmodel2.ContactUsViewModel
import app.lottery.ui.EventDispatcher
import app.viewmodel.ClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryFragment : BaseBindingFragment2<ViewBinding>() {
    private val viewModel: ContactUsViewModel by viewModel()

    val categoryAdapter = behaviorSubjectOf(CategoryAdapter())

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return RecyclerRootBinding.inflate(inflater, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        viewModel.content.onNext(disposeBag)
        viewModel.subscribeTo(loadingSubject, EventDispatcher(viewModel, 16))
        // Clicks are read from the adapter instance held in categoryAdapter, and that same
        // instance is attached to the list below.
        subscribeTo(categoryAdapter.value!!.itemClicks, ClickHandler(this, 12))

        subscribeTo(viewModel.contactUsList, EventDispatcher(this, 11))

        subscribeTo(viewModel.toastMessage) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        (binding!! as RecyclerRootBinding).list.apply {
            adapter = categoryAdapter.value
            // Stops one gesture from being split across several rows, so two items cannot be
            // touched at the same time.
            isMotionEventSplittingEnabled = false

            layoutManager = LinearLayoutManager(requireContext())
        }
        loadingSubject.onNext(Unit)


    }
}

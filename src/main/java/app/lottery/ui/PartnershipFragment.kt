/*
 * Lists the partners passed under "LIST" in a vertical RecyclerView and opens a partner's link on
 * tap. The Parcelable list is pushed into the view model's partnerships subject, and each emission
 * replaces the adapter's items. adapter.partnershipPosition emits a tapped position, which is
 * mapped to that item's linkUrl and handed to EventDispatcher kind 0.
 */
package app.lottery.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.PartnershipAdapter
import app.screens.BaseBindingFragment
import app.ui.LiveDataFactory
import app.ui.binding.RecyclerRootBinding
import app.viewmodel.PartnershipViewModel
import com.evneren.kinglotto4d.server.response.Partnership
import io.reactivex.rxjava3.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The partnership dialog of the home screen: the partners passed under "LIST"; a tap opens the
 * partner's link (EventDispatcher kind 0).
 */
class PartnershipFragment : BaseBindingFragment<ViewBinding>() {

    private val viewModel by viewModel<PartnershipViewModel>()

    val partnershipAdapter = LiveDataFactory.create(PartnershipAdapter())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        RecyclerRootBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = partnershipAdapter.value!!
        (binding!! as RecyclerRootBinding).list.apply {
            this.adapter = adapter
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        }
        // The observers are attached before the arguments are pushed at the end, so the first list
        // reaches the adapter.
        observe(viewModel.partnerships, Consumer { adapter.replaceItems(it) })
        // A null item or a null link produces no event: listOfNotNull drops it, and fromIterable
        // of an empty list emits nothing.
        observe(adapter.partnershipPosition.flatMap { io.reactivex.rxjava3.core.Observable.fromIterable(listOfNotNull(adapter.items[it]?.linkUrl)) }, EventDispatcher(this, 0))
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("LIST", Partnership::class.java)
        } else {
            arguments?.getParcelableArrayList<Partnership>("LIST")
        }
        // Without a "LIST" argument nothing is pushed and the list stays empty.
        list?.let { viewModel.partnerships.onNext(it) }
    }
}

package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.IndexedObserver
import app.screens.BaseListAdapter
import app.ui.binding.ReferralRowBinding
import app.ui.viewholder.ReferralRowViewHolder
import com.evneren.kinglotto4d.server.response.ReferralUser
import io.reactivex.rxjava3.core.Observable

/**
 * Referred users, one row each (filled by IndexedObserver kind 9); [selectable] tells the scroll
 * listener that more pages remain.
 */
class ReferralAdapter : BaseListAdapter<ReferralUser?>() {

    /**
     * Both names expose the same click stream.
     */
    val itemClick: Observable<Int> get() = clickSubject
    val itemClicks: Observable<Int> get() = clickSubject

    /**
     * Backed by the base adapter's selectable flag. Here it tells the scroll listener that more
     * pages remain; it does not mark a selection.
     */
    var loadMoreFlag: Boolean
        get() = selectable
        set(value) { selectable = value }

    fun setItems(list: ArrayList<ReferralUser?>?) = replaceItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ReferralRowViewHolder(ReferralRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A null item binds nothing and leaves the row as it was. Each bind uses a new
        // IndexedObserver of kind 9.
        items[position]?.let { IndexedObserver((holder as ReferralRowViewHolder).binding, 9).accept(it) }
    }
}

/** The paged list of ReferralListFragment2 shows the same rows. */
typealias ReferralListAdapter = ReferralAdapter

package app.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import io.reactivex.rxjava3.core.Observer

/**
 * Asks for the next page once the last row scrolls into view, while the adapter's [BaseListAdapter.selectable]
 * flag says more pages remain; the flag is cleared until the page's reply sets it again.
 */
class LoadMoreListener<T>(private val adapter: BaseListAdapter<T>, private val loadMore: Observer<Unit>) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && adapter.selectable && manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
            adapter.selectable = false
            loadMore.onNext(Unit)
        }
    }
}

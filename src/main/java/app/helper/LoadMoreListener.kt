package app.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import io.reactivex.rxjava3.core.Observer

/**
 * Asks [loadMore] for the next page once the last row scrolls into view, while the adapter's
 * [BaseListAdapter.selectable] flag says more pages remain; one request per list length.
 */
class LoadMoreListener<T>(private val adapter: BaseListAdapter<T>, private val loadMore: Observer<Unit>) :
    RecyclerView.OnScrollListener() {

    /**
     * Starts at -1 so the first request at any length, including 0, goes out.
     */
    private var requestedAt = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = adapter.itemCount
        // dy > 0 skips layout passes and upward scrolls. With 20 rows, a request fires when row 19
        // shows, then none until the count changes.
        if (dy > 0 && adapter.selectable && count != requestedAt && manager.findLastVisibleItemPosition() >= count - 1) {
            requestedAt = count
            loadMore.onNext(Unit)
        }
    }
}

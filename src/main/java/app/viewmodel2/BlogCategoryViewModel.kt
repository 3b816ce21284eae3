/*
 * Loads every blog for the category screen, always with an empty keyword. Keeps the loaded cover
 * and the index of the chosen category, which CategoryIndexHandler sets.
 */
package app.viewmodel2

import android.app.Application
import app.repository.ContentRepository
import app.callback.CallbackDispatcher
import app.callback.ResponseHandler
import app.screens.BaseViewModel
import app.screens.ResultState
import app.ui.LiveDataFactory
import app.support.EventSubscribeManager
import com.evneren.kinglotto4d.server.response.AllBlogCover

class BlogCategoryViewModel(
    application: Application,
    val repository: ContentRepository,
    val eventSubscribeManager: EventSubscribeManager,
) : BaseViewModel(application) {

    // blog cover state
    val blogCover = LiveDataFactory.emptySubject<AllBlogCover>()

    /**
     * Index into blogCover's categories, or -1 when an event named a key that no category has.
     */
    val selectedCategoryIndex = LiveDataFactory.emptySubject<Int>()

    // fetch all blogs
    fun loadData() {
        viewState.onNext(ResultState.LOADING)
        val keyword = ""
        subscribeWithResult(
            repository.getAllBlogs(keyword),
            ResponseHandler(this, 15),
            CallbackDispatcher(this, 13),
        )
    }
}

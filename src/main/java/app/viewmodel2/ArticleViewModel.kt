/*
 * Holds article-screen state as subjects and loads blogs through the repository. The handler
 * classes write searchKeyword, articles, filteredArticles and selectedArticle, and they call
 * loadArticles.
 */
package app.viewmodel2

import android.app.Application
import app.repository.ContentRepository
import app.callback.CallbackDispatcher
import app.callback.ResponseHandler
import app.screens.BaseViewModel
import app.screens.ResultState
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.Article

class ArticleViewModel(application: Application, val repository: ContentRepository) : BaseViewModel(application) {

    // ── state ──────────────────────────────────────────
    val searchKeyword = LiveDataFactory.emptySubject<String>()
    /**
     * The full list last loaded; ArticleRefreshHandler copies it into filteredArticles when the
     * keyword is empty.
     */
    val articles = LiveDataFactory.emptySubject<ArrayList<Article>>()
    val filteredArticles = LiveDataFactory.emptySubject<ArrayList<Article>>()
    val selectedArticle = LiveDataFactory.emptySubject<Article>()

    // ── load blogs for the current search keyword ──────
    fun loadArticles() {
        viewState.onNext(ResultState.LOADING)
        // Null until a keyword is set, and passed to getAllBlogs as is.
        val keyword = searchKeyword.value
        subscribeWithResult(
            repository.getAllBlogs(keyword),
            ResponseHandler(this, 16),
            CallbackDispatcher(this, 14),
        )
    }
}

/*
 * Routes one kind of article-screen input per instance: kind 0 takes a search keyword, kind 1 an
 * Article, and any other kind reloads the list.
 */
package app.viewmodel2

import com.evneren.kinglotto4d.server.response.Article
import io.reactivex.rxjava3.functions.Consumer

class ArticleDetailHandler(val viewModel: ArticleViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                // A target of any other type throws ClassCastException here.
                val keyword = target as String
                viewModel.searchKeyword.onNext(keyword)
            }

            1 -> {
                val article = target as Article
                viewModel.selectedArticle.onNext(article)
            }

            else -> viewModel.loadArticles()
        }
    }
}

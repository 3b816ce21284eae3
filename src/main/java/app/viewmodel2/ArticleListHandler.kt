/*
 * Kind 0 stores a loaded article list in articles; any other kind calls loadArticles again.
 */
package app.viewmodel2

import com.evneren.kinglotto4d.server.response.Article
import io.reactivex.rxjava3.functions.Consumer

class ArticleListHandler(val viewModel: ArticleViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                // The cast checks only for ArrayList, not the element type.
                val macro = target as ArrayList<Article>
                viewModel.articles.onNext(macro)
            }

            else -> viewModel.loadArticles()
        }
    }
}

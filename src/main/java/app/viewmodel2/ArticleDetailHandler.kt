package app.viewmodel2

import com.evneren.kinglotto4d.server.response.Article

/**
 * Kind 0 takes a String keyword, kind 1 an Article; any other kind reloads.
 */
class ArticleDetailHandler(val viewModel: ArticleViewModel, val kind: Int) : s6.c_2<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val keyword = target as String
                viewModel.searchKeyword.e(keyword)
            }

            1 -> {
                val article = target as Article
                viewModel.selectedArticle.e(article)
            }

            else -> viewModel.loadArticles()
        }
    }
}

package app.viewmodel2

import com.evneren.kinglotto4d.server.response.Article

/**
 * Kind 0 stores the list as given; other kinds reload.
 */
class ArticleListHandler(val viewModel: ArticleViewModel, val kind: Int) : s6.c_2<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val macro = target as ArrayList<Article>
                viewModel.articles.e(macro)
            }

            else -> viewModel.loadArticles()
        }
    }
}

package app.viewmodel2

class ArticleRefreshHandler(val viewModel: ArticleViewModel, val kind: Int) : s6.c_2<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val keyword = viewModel.searchKeyword.l()
                // A non-empty keyword triggers a fresh server search; otherwise the unfiltered
                // list is copied to filteredArticles.
                if (!keyword.isNullOrEmpty()) {
                    viewModel.loadArticles()
                } else if (viewModel.updateListState(viewModel.articles.l())) {
                    val all = viewModel.articles.l()
                    if (all != null) viewModel.filteredArticles.e(all)
                }
            }

            else -> viewModel.loadArticles()
        }
    }
}

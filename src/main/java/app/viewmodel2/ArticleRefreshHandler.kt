/*
 * Kind 0 refreshes the article view: a non-empty keyword reloads from the repository, otherwise
 * the full list is republished when updateListState returns true; other kinds just reload.
 */
package app.viewmodel2

import io.reactivex.rxjava3.functions.Consumer

class ArticleRefreshHandler(val viewModel: ArticleViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(target: Any) {
        when (kind) {
            0 -> {
                val keyword = viewModel.searchKeyword.value
                if (!keyword.isNullOrEmpty()) {
                    viewModel.loadArticles()
                } else if (viewModel.updateListState(viewModel.articles.value)) {
                    val all = viewModel.articles.value
                    // Nothing is republished while articles holds no list yet.
                    if (all != null) viewModel.filteredArticles.onNext(all)
                }
            }

            else -> viewModel.loadArticles()
        }
    }
}

/*
 * Shows a refreshable list of articles and opens a detail screen for the one the user picks.
 * onCreate copies the fragment arguments into the query and article-list subjects. onViewCreated
 * then attaches the adapter and sends those subjects, the base class's loading, retry, error and
 * empty subjects, and adapter clicks into the Koin view model through numbered handlers. Results
 * come back on the view model's filteredArticles and selectedArticle streams, and the second of
 * these starts ArticleDetailActivity. A Bundle extension below reads the typed arguments.
 */
package app.actions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.ArticleAdapter
import app.screens.BaseBindingFragment2
import app.ui.binding.RefreshListBinding
import app.ui.behaviorSubject
import app.ui.behaviorSubjectOf
import app.viewmodel2.ArticleViewModel
import app.viewmodel2.ArticleDetailHandler
import app.viewmodel2.ArticleListHandler
import app.viewmodel2.ArticleRefreshHandler
import app.lottery.ui.EventDispatcher
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.kinglotto4d.server.response.Article
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticleListFragment : BaseBindingFragment2<ViewBinding>() {
    private val viewModel: ArticleViewModel by viewModel()
    private val queryState = behaviorSubject<String>()
    private val articlesState = behaviorSubject<ArrayList<Article>>()

    val articleAdapter = behaviorSubjectOf(ArticleAdapter())
    private val selectedArticle = behaviorSubject<Article>()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return RefreshListBinding.inflate(inflater, group, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are pushed in onCreate, before onViewCreated subscribes the view model to
        // these subjects, so a missing key simply leaves its subject without a value.
        arguments?.let { bundle ->
            bundle.getArgument<String>("STRING")?.let { query ->
                queryState.onNext(query)
            }

            bundle.getParcelableArrayList<Article>("OBJECT")?.let {
                articlesState.onNext(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!! as RefreshListBinding).recycler.adapter = articleAdapter.value

        observeViewModel(viewModel)

        viewModel.content.onNext(disposeBag)
        viewModel.observe(queryState, ArticleDetailHandler(viewModel, 0))
        viewModel.observe(articlesState, ArticleListHandler(viewModel, 0))
        viewModel.observe(loadingSubject, ArticleRefreshHandler(viewModel, 0))
        viewModel.observe(selectedArticle, ArticleDetailHandler(viewModel, 1))
        // Retry, error and empty events share one merged stream and one handler, so the view model
        // sees them as the same kind of signal.
        viewModel.observe(retrySubject.mergeWith(errorSubject).mergeWith(emptySubject), ArticleRefreshHandler(viewModel, 1))
        subscribeTo(articleAdapter.value!!.click, Consumer { selectedArticle.onNext(it) })

        subscribeTo(viewModel.filteredArticles, EventDispatcher(this, 10))

        // The article is passed under the same "OBJECT" key that this fragment uses for its own
        // list argument.
        subscribeTo(viewModel.selectedArticle) { article: Article ->
            startActivity(Intent(requireActivity(), ArticleDetailActivity::class.java).also {
                it.putExtra("OBJECT", article)
            })
        }

    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            loadingSubject.onNext(Unit)
        }
    }

}

// Reads a typed argument; types other than String, Int, Double, Boolean and Parcelable yield null.
internal inline fun <reified T : Any> Bundle.getArgument(key: String): T? {
    val value: Any? = when (T::class) {
        String::class -> getString(key)
        // Primitive types read with defaults, so a missing key gives 0, 0.0 or false instead of
        // null.
        Int::class -> getInt(key, 0)
        Double::class -> getDouble(key, 0.0)
        Boolean::class -> getBoolean(key, false)
        else -> if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
            // API 33 and above use the class-checked overload; older versions read untyped, and
            // the safe cast turns a type mismatch into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 (API 33) and above
                getParcelable(key, T::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(key) as? T
            }
        } else {
            null
        }
    }
    return value as? T
}

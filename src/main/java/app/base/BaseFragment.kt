package app.base

import androidx.viewbinding.ViewBinding
import app.screens.BaseBindingFragment2
import app.screens.BaseViewModel
import app.support.ContextProvider
import app.support.DimensionProvider
import app.ui.DisposeBag
import org.koin.android.ext.android.inject

/**
 * BaseBindingFragment2 for the referral pages, which build their binding as a plain ViewBinding
 * and cast it where they use it.
 */
abstract class BaseFragment : BaseBindingFragment2<ViewBinding>() {

    /**
     * Dimension lookups go through the session store, which serves as the DimensionProvider here.
     */
    val dimensionHelper: DimensionProvider get() = sessionStore
    val resourceHelper: ContextProvider by inject()

    /** The current view's binding, for the callbacks outside this class; null without a view. */
    val viewBinding: ViewBinding? get() = view?.let { binding }

    /**
     * Public entry points, so the handler classes that act on this fragment can reach these.
     */
    fun bindViewModel(viewModel: BaseViewModel) = observeViewModel(viewModel)

    fun disposeBag(): DisposeBag = disposeBag

    /**
     * The message is shown on the main thread.
     */
    fun showMessage(message: String?) = showMessageOnMain(message)
}

/*
 * Base fragment that owns a ViewBinding for as long as its view exists. It finds a shared set of
 * state views by id and switches between them from a view model's state stream. createBinding
 * supplies the view, onViewCreated looks up the state views, and observeViewModel subscribes
 * through subscribeTo, which puts each subscription in disposeBag and swallows errors. Events
 * leave through the loading, refresh and retry subjects. onDestroyView drops the binding and
 * dismisses any open dialog.
 */
package app.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.LottieAnimatorSwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import app.callback.CallbackDispatcher
import app.helper.AppVersionFetcher
import app.task.ShowMessageAction
import app.support.AnalyticsTracker
import app.support.AppConfig
import app.support.AppConfig2
import app.support.BluetoothPrinterManager
import app.support.DimensionProvider
import app.support.EventSubscribeManager
import app.support.NotificationManager
import app.support.SessionManager
import org.koin.android.ext.android.inject
import app.ui.DisposeBag
import app.ui.addTo
import app.ui.LiveDataFactory
import app.subjects.EventSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

open abstract class BaseBindingFragment2<T : ViewBinding>(): Fragment() {

    /**
     * showState dismisses and clears this. onDestroyView dismisses it again if it is still added.
     */
    var dialog : ConstraintScreenFragment? = null
    /**
     * onViewCreated looks these views up. Each one stays null when the layout lacks its id, so
     * every use goes through a null-safe call.
     */
    var stateLayout: RelativeLayout? = null
    var loadingLayout: LinearLayout? = null
    var errorLayout: LinearLayout? = null
    var emptyLayout: LinearLayout? = null
    var retryButton: MaterialButton? = null
    var offlineLayout: LinearLayout? = null
    var reloadButton: MaterialButton? = null
    var swipeRefreshLayout: LottieAnimatorSwipeRefreshLayout? = null
    /**
     * This is set in onCreate only when an activity is attached and not finishing. Reading it in
     * any other case throws UninitializedPropertyAccessException.
     */
    lateinit var packageContext: Context

    lateinit var disposeBag: DisposeBag

    /**
     * Koin resolves each of these on first read. SYNCHRONIZED makes concurrent first reads share
     * one resolution.
     */
    val preferenceStore: SessionManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val sessionStore : DimensionProvider by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
     val lottoRepository: EventSubscribeManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
     val accountStore: AppConfig2 by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val walletStore: AppConfig by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val gameStore: BluetoothPrinterManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val resultStore: AnalyticsTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val notificationStore: NotificationManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private var _binding: T? = null
    /**
     * Throws NullPointerException before onCreateView and after onDestroyView, while _binding is
     * null.
     */
    protected val binding get() = _binding!!

    val loadingSubject: EventSubject<Unit> = LiveDataFactory.createEvent()
    val errorSubject: EventSubject<Unit> = LiveDataFactory.createEvent()
    val emptySubject: EventSubject<Unit> = LiveDataFactory.createEvent()
    val retrySubject: EventSubject<Unit> = LiveDataFactory.createEvent()

    val refreshSubject: EventSubject<Unit> = LiveDataFactory.createEvent()
    /**
     * Recomputed in every onViewCreated. It is true only when GoogleApiAvailabilityLight reports
     * ConnectionResult.SUCCESS.
     */
    var hasPlayServices = false
    val googleApi = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance()
     abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
    companion object {


        /**
         * If bit 0 is clear, loadingSubject fires. If bit 0 is set and bit 1 is clear,
         * refreshSubject fires. If both bits are set, retrySubject fires. So flags 0 or 2 give
         * loading, 1 gives refresh and 3 gives retry.
         */
        fun subscribeWithFlags(fragment: BaseBindingFragment2<*>, flags: Int) {
            val noLoading = (flags and 1) == 0
            val noRefresh = (flags and 2) == 0
            // Runs after the app-version check: the first set flag picks the subject that fires.
            AppVersionFetcher.fetch(fragment.disposeBag) {
                when {
                    noLoading -> fragment.loadingSubject.onNext(Unit)
                    noRefresh -> fragment.refreshSubject.onNext(Unit)
                    else -> fragment.retrySubject.onNext(Unit)
                }
            }
        }


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disposeBag = DisposeBag(this, Lifecycle.Event.ON_DESTROY)

        if (activity != null && !requireActivity().isFinishing)
            packageContext = requireContext()

    }

    /**
     * Final, so subclasses provide their view only through createBinding.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }


    /**
     * Final, so subclasses cannot skip dropping the binding or dismissing the dialog.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        disposeBag.clear()
        _binding = null
        if (dialog?.isAdded == true) {
            dialog?.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateLayout = view.findViewById(R.id.layout_state)
        loadingLayout = view.findViewById(R.id.layout_loading)
        errorLayout = view.findViewById(R.id.layout_error)
        emptyLayout = view.findViewById(R.id.layout_empty)
        retryButton = view.findViewById(R.id.button_retry)
        offlineLayout = view.findViewById(R.id.layout_offline)
        reloadButton = view.findViewById(R.id.button_reload)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // Pulling down only emits on refreshSubject. The spinner is turned off in showViewState.
        swipeRefreshLayout?.setOnRefreshListener { refreshSubject.onNext(Unit) }
        if (googleApi.isGooglePlayServicesAvailable(requireContext())==com.google.android.gms.common.ConnectionResult.SUCCESS)
        {
            val preference = sessionStore
            hasPlayServices = true
        } else {
            hasPlayServices = false
        }
    }

     /**
      * Hides all four state layouts, then shows only the given one inside a visible stateLayout.
      * Passing null leaves the container showing with none of them visible. Any open dialog is
      * dismissed first.
      */
     fun showState(layoutToShow: LinearLayout?) {
        if (dialog != null) {
            dialog?.dismissAllowingStateLoss()
            dialog = null
        }
        stateLayout?.visibility = View.VISIBLE
        for (v in listOf(loadingLayout, errorLayout, emptyLayout, offlineLayout)) {
            v?.visibility = View.GONE
        }
        layoutToShow?.visibility = View.VISIBLE
    }


     // Blocks touch input on the activity window while keep is false
     fun setKeepScreenOn(keep: Boolean) {
        if (keep) {
            requireActivity().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            // Passing the flag as both value and mask changes only that bit and keeps the window's
            // other flags.
            requireActivity().window.setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }



    fun <V : Any> Observable<V>.subscribeTo(observer: Consumer<in V>) {
        // The Disposable goes into disposeBag. An error ends the stream silently, and the observer
        // then gets no more values.
        subscribe(observer, IgnoreErrorConsumer, Functions.EMPTY_ACTION).addTo(disposeBag)


    }

    // Its own JVM name: the extension above has the same JVM signature.
    @JvmName("subscribeToOf")
    fun <V : Any> subscribeTo(observable: Observable<V>, observer: Consumer<in V>) = observable.subscribeTo(observer)

    fun <V : Any> observe(observable: Observable<V>, observer: Consumer<in V>) = observable.subscribeTo(observer)

    /** Loading, dialog and error states go through [DelayedActionRunnable]; the others are shown here. */
    fun showViewState(state: LoadingState) {
        swipeRefreshLayout?.isRefreshing = false
        when (state) {
            LoadingState.LOADING -> DelayedActionRunnable(this, 0).run()
            LoadingState.DISPLAY_LOADING -> DelayedActionRunnable(this, 1).run()
            LoadingState.FAIL -> DelayedActionRunnable(this, 2).run()
            LoadingState.EMPTY -> showState(emptyLayout)
            LoadingState.NO_INTERNET -> {
                showState(offlineLayout)
                // Skipped when the layout has no reload button. Otherwise clicks are wired through
                // LiveDataFactory.clicks with disposeBag and a CallbackDispatcher with code 28.
                reloadButton?.let { LiveDataFactory.clicks(it, disposeBag, CallbackDispatcher(this, 28)) }
            }
            else -> {
                showState(null)
                stateLayout?.visibility = View.GONE
                setKeepScreenOn(true)
            }
        }
    }
    fun showMessageOnMain(message: String?) {
        if (message.isNullOrEmpty()) return
        try {
            // Posting to the main looper lets callers on any thread use this. The context is read
            // when the post runs, so a fragment detached by then shows no toast. The catch covers
            // only the post, not the later toast.
            android.os.Handler(android.os.Looper.getMainLooper()).post { val ctx = context ?: return@post; Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show() }
        } catch (e: Exception) {
            // Ignored
        }
    }
     fun observeViewModel(viewModel: BaseViewModel) {
        // States arrive on the Rx thread and are moved to the UI thread. When no activity is
        // attached, the state is dropped.
        viewModel.viewState.subscribeTo { state -> activity?.runOnUiThread { showViewState(state) } }
        viewModel.message.subscribeTo(ResultConsumer(this, 0))
        viewModel.errorMessageId.subscribeTo(ResultConsumer(this,1))
        viewModel.dialogMessage.subscribeTo { model -> activity?.runOnUiThread(ShowMessageAction(18, this, model)) }
        // The consumer does nothing, so success messages are received but nothing is shown.
        viewModel.successMessage.subscribeTo(Consumer { })
        viewModel.statusCode.subscribeTo(ResultConsumer(this, 2))
    }

    /**
     * Passed as onError so that failing streams do not send OnErrorNotImplementedException to
     * RxJavaPlugins.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Errors are ignored
        }
    }


     fun copyToClipboard(label: String?, text: String?) {
        // requireActivity and requireContext throw IllegalStateException when the fragment is not
        // attached.
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(requireContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }


}

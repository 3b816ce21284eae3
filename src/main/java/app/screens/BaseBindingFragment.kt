package app.screens

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.support.AnalyticsTracker
import app.support.AppConfig
import app.support.AppConfig2
import app.support.BluetoothPrinterManager
import app.support.DimensionProvider
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.helper.AppVersionFetcher
import app.ui.DisposeBag
import app.subjects.EventSubject
import app.ui.LiveDataFactory
import app.ui.ViewUtils
import app.ui.addTo
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.LottieAnimatorSwipeRefreshLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

abstract class BaseBindingFragment<VB : ViewBinding> : DialogFragment() {

    //region Dependency Injection
    private val rStore: SessionManager by inject()
    val settingsStore: DimensionProvider by inject()
    val userStore: EventSubscribeManager by inject()
    val sessionStore: AppConfig2 by inject()
    val profileStore: AppConfig by inject()
    val gameStore: BluetoothPrinterManager by inject()
    val configStore: AnalyticsTracker by inject()
    //endregion

    //region Event Subjects
    @JvmField val dialogEvents = LiveDataFactory.createSubject<Unit>()
    @JvmField val toastEvents = LiveDataFactory.createSubject<Unit>()
    @JvmField val navigationEvents = LiveDataFactory.createSubject<Unit>()
    @JvmField val refreshEvents: EventSubject<Unit> = LiveDataFactory.createEvent()

    init {
        // One more subject is created without being kept
        LiveDataFactory.createSubject<Unit>()
    }
    //endregion

    //region UI Components (public: the state runnables of this package read them)
    lateinit var disposeBag: DisposeBag
    protected var binding: VB? = null
    var loadingDialog: ConstraintScreenFragment? = null
    @JvmField var swipeRefreshLayout: LottieAnimatorSwipeRefreshLayout? = null

    // Layout containers
    var containerLayout: RelativeLayout? = null
    var loadingLayout: LinearLayout? = null
    @JvmField var errorLayout: LinearLayout? = null
    @JvmField var emptyLayout: LinearLayout? = null
    @JvmField var noInternetLayout: LinearLayout? = null

    // UI elements
    @JvmField var reloadButton: MaterialButton? = null
    @JvmField var retryButton: MaterialButton? = null
    //endregion

    //region Google Play Services
    private val playServices: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()
    var playServicesAvailable = false
    //endregion

    //region Lifecycle Methods
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bag is tied to ON_DESTROY, so subscriptions added through observe live until the
        // fragment is destroyed, not just until its view is.
        disposeBag = DisposeBag(this, Lifecycle.Event.ON_DESTROY)
        if (activity?.isFinishing == false) requireContext()
    }

    @CallSuper
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Configure dialog window
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must run before the dialog's content is set, which is why the window
            // is configured ahead of creating the binding.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // Back press and outside taps cannot close the dialog; it must be dismissed from code.
            setCancelable(false)
        }

        binding = createBinding(inflater, container)
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize layout containers
        containerLayout = view.findViewById(R.id.containerLayout)
        loadingLayout = view.findViewById(R.id.loadingLayout)
        errorLayout = view.findViewById(R.id.errorLayout)
        emptyLayout = view.findViewById(R.id.emptyLayout)
        retryButton = view.findViewById(R.id.retryButton)
        noInternetLayout = view.findViewById(R.id.noInternetLayout)
        reloadButton = view.findViewById(R.id.reloadButton)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)

        // Setup pull-to-refresh
        swipeRefreshLayout?.setOnRefreshListener(EventForwarder(this, 1))

        // Check Google Play Services availability
        val status = playServices.isGooglePlayServicesAvailable(requireContext())
        // Push is treated as available only when Play Services reports SUCCESS and the setting
        // also allows it; any other status gives false.
        playServicesAvailable = (status == ConnectionResult.SUCCESS) && settingsStore.isGooglePlayEnabled()
        viewCreatedEvent.onNext(Unit)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        ViewUtils.resizeDialog(this, 90)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept by the fragment; binding is null
        // between onDestroyView and the next onCreateView.
        binding = null
        loadingDialog?.let {
            // State-loss dismissal avoids an exception if the view is torn down after state was
            // saved.
            if (it.isAdded) it.dismissAllowingStateLoss()
        }
    }

    @CallSuper
    final override fun onDestroy() {
        // Subscriptions are disposed before the superclass tears down the fragment, so no consumer
        // runs against a destroyed fragment.
        disposeBag.dispose()
        super.onDestroy()
    }
    //endregion

    //region ViewModel Observation
    /**
     * Bind common ViewModel observables
     */
    fun observeViewModel(viewModel: BaseViewModel) {
        // The consumers' second argument picks which action each one runs for its stream.
        viewModel.viewState.observe(ResultHandler(this, 0))
        viewModel.message.observe(ResultConsumer2(this, 0))
        viewModel.errorMessageId.observe(ResultConsumer2(this, 1))
        viewModel.dialogMessage.observe(ResultHandler(this, 1))
        viewModel.successMessage.observe { showToast(it) }
        viewModel.statusCode.observe(ResultConsumer2(this, 2))
    }

    fun bindViewModel(viewModel: BaseViewModel) = observeViewModel(viewModel)

    /**
     * Subscribe with the given consumer, ignoring errors, and keep the subscription in the dispose bag
     */
    protected fun <T : Any> Observable<T>.observe(consumer: Consumer<in T>) {
        // Errors are swallowed by ErrorIgnorer, so a failing stream ends silently instead of
        // crashing.
        subscribe(consumer, ErrorIgnorer, Functions.EMPTY_ACTION).addTo(disposeBag)
    }

    // Its own JVM name: the extension above has the same JVM signature.
    @JvmName("observeOf")
    fun <T : Any> observe(observable: Observable<T>, consumer: Consumer<in T>) = observable.observe(consumer)

    fun <T : Any> subscribeTo(observable: Observable<T>, consumer: Consumer<in T>) = observable.observe(consumer)

    /** Emits once the view exists; screens hand it to their view model as the created signal. */
    val viewCreatedEvent = LiveDataFactory.create<Unit>()

    fun lifecycleEvent(): Observable<Unit> = viewCreatedEvent
    //endregion

    //region UI Layout Management
    /**
     * Enable/disable touch events for the activity window
     */
    fun setTouchBlocked(isEnabled: Boolean) {
        // True lets touches through to the activity window; false blocks every touch on it, not
        // only on this fragment.
        if (isEnabled) {
            requireActivity().window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    /**
     * Show the given state layout and hide the other state layouts
     */
    fun showLayout(layout: LinearLayout?) {
        // Dismiss any existing loading dialogs
        loadingDialog?.let {
            // Any loading dialog is closed and forgotten first, so switching state never leaves it
            // over the new layout.
            it.dismissAllowingStateLoss()
            loadingDialog = null
        }

        // Show the container and hide all state layouts
        containerLayout?.visibility = View.VISIBLE
        listOf<LinearLayout?>(
            loadingLayout,
            errorLayout,
            emptyLayout,
            noInternetLayout
        ).forEach {
            // All four state layouts are hidden before the requested one is shown, so at most one
            // is visible; passing null shows none of them.
            it?.visibility = View.GONE
        }

        // Show requested layout
        layout?.visibility = View.VISIBLE
    }
    //endregion

    //region Dialog and Toast Display
    /**
     * Post a non-empty message to the main thread
     */
    fun showToast(message: String?) {
        // Null and empty messages are ignored.
        if (message != null && !TextUtils.isEmpty(message)) {
            try {
                // Posting to the main looper lets this be called from any thread.
                Handler(Looper.getMainLooper()).post(MessageRunnable3(this, message, 0))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Schedule a state change action tied to the dispose bag
     */
    fun scheduleStateChange(primaryFlag: Boolean = false, secondaryFlag: Boolean = false) {
        // The action runs after the app-version check, which is tied to the fragment's lifetime.
        AppVersionFetcher.fetch(disposeBag) { StateNotifierAction(primaryFlag, this, secondaryFlag, 1).invoke() }
    }
    //endregion

    //region Abstract Methods
    /**
     * Create view binding - must be implemented by subclasses
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    //endregion

    //region Nested Classes
    /**
     * Consumer that ignores all errors
     */
    private object ErrorIgnorer : Consumer<Throwable> {
        override fun accept(it: Throwable) = Unit
    }
    //endregion
}

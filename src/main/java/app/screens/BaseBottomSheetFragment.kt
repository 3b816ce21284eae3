/*
 * Serves as the base for bottom-sheet dialogs built on a ViewBinding, owning their shared loading,
 * empty, help and content views. onCreate makes the DisposeBag, onCreateView gets the binding from
 * the subclass's inflate2, and onViewCreated finds the shared views by id, wires pull-to-refresh,
 * checks Play services and then emits viewCreatedEvent. Every stream given to observeStream goes
 * into that bag and is disposed in onDestroy, so subscribing before onCreate has run would throw
 * on the uninitialized bag. showLayout shows one of the four layouts at a time, and
 * setTouchBlocked toggles whether the activity window takes touches.
 */
package app.screens

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.task.ShowMessageAction
import app.ui.DisposeBag
import app.ui.LiveDataFactory
import app.support.AnalyticsTracker
import app.support.AppConfig
import app.support.AppConfig2
import app.support.BluetoothPrinterManager
import app.support.DimensionProvider
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.referral.ui.ReferralUserDialog
import app.helper.AppVersionFetcher
import app.subjects.EventSubject
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.LottieAnimatorSwipeRefreshLayout
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.koin.android.ext.android.inject

abstract class BaseBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment() {


    /**
     * Found by id in onViewCreated; stays null when the sheet's layout lacks that id, and the ?.
     * uses then do nothing.
     */
    @JvmField var layoutC: LinearLayout? = null
    @JvmField var contentLayout: LinearLayout? = null
    @JvmField var buttonC: MaterialButton? = null
    @JvmField var buttonD: MaterialButton? = null
    // A sheet with a reload button sets it; the deferred observe step binds the reload click to it.
    @JvmField var actionButton: MaterialButton? = null
    // The view model the deferred observe step observes; a sheet that posts that step sets it.
    @JvmField var sheetViewModel: BaseViewModel? = null
    // True once the deferred observe step has observed the view model.
    @JvmField var observing: Boolean = false

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var disposeBag: DisposeBag

    /**
     * Stays false until onViewCreated has run the Play services check.
     */
    var googlePlayAvailable: Boolean = false

    /**
     * Non-null only between onCreateView and onDestroyView; onCreateView reads it with !! right
     * after assigning it.
     */
    var binding: T? = null

    /**
     * Dismissed and cleared by showLayout, and dismissed in onDestroyView while it is still added.
     */
    var loadingDialog: ConstraintScreenFragment? = null

    var swipeRefreshLayout: LottieAnimatorSwipeRefreshLayout? = null
    var overlayView: RelativeLayout? = null
    var loadingLayout: LinearLayout? = null
    var emptyLayout: LinearLayout? = null

    /**
     * Each is resolved through Koin on first access, with the lazy holder locked so that only one
     * instance is created.
     */
    val sessionManager: SessionManager by inject(mode = SYNCHRONIZED)
    val settingsManager: DimensionProvider by inject(mode = SYNCHRONIZED)
    val eventSubscribeManager: EventSubscribeManager by inject(mode = SYNCHRONIZED)

    val resultSubscribeManager: AppConfig2 by inject(mode = SYNCHRONIZED)
    val storeSubscribeManager: AppConfig by inject(mode = SYNCHRONIZED)
    val gameSubscribeManager: BluetoothPrinterManager by inject(mode = SYNCHRONIZED)
    val commonSubscribeManager: AnalyticsTracker by inject(mode = SYNCHRONIZED)

    @JvmField val retrySubject: EventSubject<Unit> = LiveDataFactory.createEvent()
    @JvmField val refreshSubject: EventSubject<Unit> = LiveDataFactory.createEvent()
    @JvmField val dismissSubject: EventSubject<Unit> = LiveDataFactory.createEvent()

    @JvmField val reloadSubject: EventSubject<Unit> = LiveDataFactory.createEvent()

    /** Emits once the view exists, replayed to whoever subscribes later. */
    val viewCreatedEvent = LiveDataFactory.create<Unit>()

    init {
        LiveDataFactory.createPublishSubject<Unit>()
    }

    val googleApi: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()

    companion object {

        // A set bit in flags turns the matching option off.
        @JvmStatic
        fun observeFlagged(dialog: ReferralUserDialog, flags: Int) {
            // With flags = 1, isBackground is false and isCancelable is true; with flags = 3, both
            // are false; with 0, both are true.
            val isBackground = (flags and 1) == 0
            val isCancelable = (flags and 2) == 0
            AppVersionFetcher.fetch(dialog.getDisposeBag()) {
                StateNotifierAction(isBackground, dialog, isCancelable, 0).invoke()
            }
        }
    }

    /**
     * Swallows stream errors so that an error does not go to RxJava's global handler as an
     * unhandled error; the subscription still ends.
     */
    object ErrorConsumer : Consumer<Throwable> {

        override fun accept(t: Throwable) = Unit
    }

    /**
     * Dismisses any loading dialog, then hides all four layouts before showing the target. A null
     * target therefore leaves all four hidden with only the overlay visible.
     */
    fun showLayout(targetLayout: LinearLayout?) {

        loadingDialog?.let { fragment ->
            fragment.dismissAllowingStateLoss()
            loadingDialog = null
        }

        overlayView?.visibility = View.VISIBLE

        val allLayouts = listOf(loadingLayout, emptyLayout, layoutC, contentLayout)

        allLayouts.forEach { it?.visibility = View.GONE }
        targetLayout?.visibility = View.VISIBLE
    }


    /**
     * This acts on the activity's window. true clears FLAG_NOT_TOUCHABLE so the window takes
     * touches again, and false sets it. requireActivity throws if the fragment is detached.
     */
    fun setTouchBlocked(isBlocked: Boolean) {
        if (isBlocked) {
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

    fun getDisposeBag(): DisposeBag {
        return disposeBag
    }

    /**
     * Null or empty text is ignored. The action is posted to the main looper, so this can be
     * called from a background thread. Only an exception thrown while posting is caught; one
     * thrown when the action runs is not.
     */
    fun showMessage(errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            try {
                Handler(Looper.getMainLooper()).post(
                    ShowMessageAction(14, this, errorMessage)
                )
            } catch (e: Exception) { }
        }
    }

    fun <T : Any> observeStream(stream: Observable<T>, onNext: Consumer<in T>) {
        // Completion is ignored. The disposable goes into disposeBag, so the subscription lasts
        // until onDestroy and not just until onDestroyView.
        val disposable = stream.subscribe(onNext, ErrorConsumer, Functions.EMPTY_ACTION)

        LiveDataFactory.addTo(disposable, disposeBag)
    }

    fun <T : Any> bindObservable(stream: Observable<T>, onNext: Consumer<in T>) = observeStream(stream, onNext)

    fun <T : Any> subscribeObservable(stream: Observable<T>, onNext: Consumer<in T>) = observeStream(stream, onNext)

    fun lifecycleEvent(): Observable<Unit> = viewCreatedEvent

    fun setObserving(observing: Boolean) {
        this.observing = observing
    }

    /** The view model's messages are shown as toasts. */
    fun observeViewModel(viewModel: BaseViewModel) {
        observeStream(viewModel.message) { showMessage(it) }
        observeStream(viewModel.successMessage) { showMessage(it) }
        observeStream(viewModel.errorMessageId) { showMessage(getString(it)) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Made first so that subclass code after super.onCreate can already subscribe.
        disposeBag = DisposeBag(this, Lifecycle.Event.ON_DESTROY)

        if (activity != null && !requireActivity().isFinishing) {
            val environment = requireContext()
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The subclass supplies the binding through inflate2. Because this method is final, every
        // sheet gets its root view this way.
        binding = inflate2(inflater, container)
        return binding!!.root
    }

    abstract fun inflate2(inflater: LayoutInflater, container: ViewGroup?): T

    final override fun onDestroy() {
        // Disposed before super so that no subscription runs while the fragment finishes being
        // destroyed.
        disposeBag.dispose()
        super.onDestroy()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is cleared; any access through it after this point sees null.
        binding = null

        if (loadingDialog?.isAdded == true) {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        overlayView = view.findViewById(R.id.overlayView)
        loadingLayout = view.findViewById(R.id.llLoading)

        emptyLayout = view.findViewById(R.id.emptyLayout)

        layoutC = view.findViewById(R.id.helpCLayout)
        buttonC = view.findViewById(R.id.contactUsButton)

        contentLayout = view.findViewById(R.id.contentLayout)
        buttonD = view.findViewById(R.id.retryButton)


        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // Each pull-to-refresh gesture is forwarded through EventForwarder with code 0.
        swipeRefreshLayout?.setOnRefreshListener(EventForwarder(this, 0))


        googlePlayAvailable =
            if (googleApi.isGooglePlayServicesAvailable(requireContext()) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                // Touches the settings manager so that it is created.
                settingsManager.apply { }
                true
            } else {
                false
            }
        // Emitted last, so subscribers see the view fields and googlePlayAvailable already set.
        viewCreatedEvent.onNext(Unit)
    }
}

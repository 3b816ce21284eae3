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
import app.util.ObserveUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.view.LottieAnimatorSwipeRefreshLayout
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.koin.android.ext.android.getKoinScope

/**
 * Base for bottom sheets that inflate a ViewBinding and switch between loading, empty, help and
 * content layouts. Rx subscriptions made through observeStream are disposed in onDestroy.
 */
abstract class BaseBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment() {


    var layoutC: LinearLayout? = null
    var contentLayout: LinearLayout? = null
    var buttonC: MaterialButton? = null
    var buttonD: MaterialButton? = null

    private lateinit var disposeBag: DisposeBag

    var googlePlayAvailable: Boolean = false

    var binding: T? = null

    var loadingDialog: ConstraintScreenFragment? = null

    var swipeRefreshLayout: LottieAnimatorSwipeRefreshLayout? = null
    var overlayView: RelativeLayout? = null
    var loadingLayout: LinearLayout? = null
    var emptyLayout: LinearLayout? = null

    val sessionManager: SessionManager by lazy(SYNCHRONIZED) { getKoinScope().get() }
    val settingsManager: DimensionProvider by lazy(SYNCHRONIZED) { getKoinScope().get() }
    val eventSubscribeManager: EventSubscribeManager by lazy(SYNCHRONIZED) { getKoinScope().get() }

    val resultSubscribeManager: AppConfig2 by lazy(SYNCHRONIZED) { getKoinScope().get() }
    val storeSubscribeManager: AppConfig by lazy(SYNCHRONIZED) { getKoinScope().get() }
    val gameSubscribeManager: BluetoothPrinterManager by lazy(SYNCHRONIZED) { getKoinScope().get() }
    val commonSubscribeManager: AnalyticsTracker by lazy(SYNCHRONIZED) { getKoinScope().get() }

    val retrySubject: PublishSubject<Unit> = LiveDataFactory.createPublishSubject()
    val refreshSubject: PublishSubject<Unit> = LiveDataFactory.createPublishSubject()
    val dismissSubject: PublishSubject<Unit> = LiveDataFactory.createPublishSubject()

    val reloadSubject: PublishSubject<Unit> = LiveDataFactory.createPublishSubject()

    init {
        LiveDataFactory.createPublishSubject<Unit>()
    }

    val googleApi: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()

    companion object {

        // A set bit in flags turns the matching option off.
        @JvmStatic
        fun observeFlagged(dialog: ReferralUserDialog, flags: Int) {
            // Bit 0 clears isBackground and bit 1 clears isCancelable. For example, flags 0 leaves
            // both true, flags 1 gives (false, true) and flags 3 gives (false, false).
            val isBackground = (flags and 1) == 0
            val isCancelable = (flags and 2) == 0
            ObserveUtils.observe(
                dialog.events(),
                FlaggedDialogAction(isBackground, dialog, isCancelable, 0)
            )
        }
    }

    object ErrorConsumer : Consumer<Throwable> {

        /**
         * Errors are dropped, so a stream that fails ends silently instead of crashing the app.
         */
        override fun accept(t: Throwable) = Unit
    }

    /**
     * The loading dialog is dismissed first. A null target hides all four layouts.
     */
    fun showLayout(targetLayout: LinearLayout?) {

        loadingDialog?.let { fragment ->
            fragment.dismissAllowingStateLoss()
            loadingDialog = null
        }

        overlayView?.visibility = View.VISIBLE

        val allLayouts = listOf(loadingLayout, emptyLayout, layoutC, contentLayout)

        // Layouts missing from this sheet's XML stay null and are skipped.
        allLayouts.forEach { it?.visibility = View.GONE }
        targetLayout?.visibility = View.VISIBLE
    }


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

    fun showMessage(errorMessage: String?) {
        // A null or empty message shows nothing.
        if (!errorMessage.isNullOrEmpty()) {
            try {
                // Posting to the main looper lets this be called from any thread.
                Handler(Looper.getMainLooper()).post(
                    ShowMessageAction(14, this, errorMessage)
                )
            } catch (e: Exception) { }
        }
    }

    fun <T : Any> observeStream(stream: Observable<T>, onNext: Consumer<T>) {
        // The subscription is tied to disposeBag, so this must not run before onCreate.
        val disposable = stream.subscribe(onNext, ErrorConsumer, Functions.EMPTY_ACTION)

        LiveDataFactory.addTo(disposable, disposeBag)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // disposeBag is lateinit and set only here. Calling getDisposeBag or observeStream before
        // onCreate throws UninitializedPropertyAccessException.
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

        // binding is set here and nulled in onDestroyView, so it is non-null only while the view
        // exists.
        binding = inflate2(inflater, container)
        return binding!!.root
    }

    abstract fun inflate2(inflater: LayoutInflater, container: ViewGroup?): T

    final override fun onDestroy() {
        // Subscriptions are disposed before super so none fires during teardown.
        disposeBag.dispose()
        super.onDestroy()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding stops the destroyed view from being held while the fragment itself
        // lives on.
        binding = null

        if (loadingDialog?.isAdded == true) {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findViewById returns null when the id is absent, which leaves the matching field null.
        overlayView = view.findViewById(R.id.overlayView)
        loadingLayout = view.findViewById(R.id.llLoading)

        emptyLayout = view.findViewById(R.id.emptyLayout)

        layoutC = view.findViewById(R.id.helpCLayout)
        buttonC = view.findViewById(R.id.contactUsButton)

        contentLayout = view.findViewById(R.id.contentLayout)
        buttonD = view.findViewById(R.id.retryButton)


        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener(SuccessCallback(this, 0))


        // This is recomputed on every view creation. settingsManager is created only when Play
        // services report SUCCESS.
        googlePlayAvailable =
            if (googleApi.isGooglePlayServicesAvailable(requireContext()) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                // Touches the settings manager so that it is created.
                settingsManager.apply { }
                true
            } else {
                false
            }
    }
}

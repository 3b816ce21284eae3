/*
 * Abstract base for screens that applies the saved display scale, font scale and language before
 * the screen's own views exist, checks Play services, and listens to app-wide action events. A
 * subclass calls initView with its binding to set the content, apply edge-to-edge insets and find
 * its optional panels and toolbar, then bindViewModel to route view-model streams to the loading
 * view, toasts and the error panel. Every subscription goes through subscribeUntilDestroy, which
 * needs disposeBag, created in onCreate and disposed in onDestroy. isResumed, kept by onResume and
 * onPause, decides whether update events are acted on.
 */
package app.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.actions.UpdateDialogFragment
import app.helper.AppVersionFetcher
import com.evneren.kinglotto4d.manager.ActionType
import app.support.AnalyticsTracker
import app.support.AppConfig
import app.support.AppConfig2
import app.support.AppManager
import app.support.BluetoothPrinterManager
import app.support.ConfigProvider
import app.support.DimensionProvider
import app.support.EventSubscribeManager
import app.support.SessionManager
import app.ext.DialogCallback
import app.support.ContextProvider
import app.ui.DisposeBag
import app.ui.LiveDataFactory
import app.ui.ViewUtils
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.common.model.CommonDialogModel
import com.evneren.kinglotto4d.common.view.LottieAnimatorSwipeRefreshLayout
import com.evneren.kinglotto4d.manager.ActionEvent
import com.evneren.kinglotto4d.server.response.AppVersionCover
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.button.MaterialButton
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.Locale
import org.koin.android.ext.android.inject

/**
 * attachBaseContext, onResume, onPause and onStop are final, so subclasses cannot change the
 * configuration override, the isResumed bookkeeping or the keyboard handling on stop.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Koin's inject is lazy, so each service is resolved on first access; sessionManager is first
     * read in attachBaseContext, before onCreate has run.
     */
    val sessionManager: SessionManager by inject()
    val dimensionProvider: DimensionProvider by inject()
    val eventSubscribeManager: EventSubscribeManager by inject()
    val appConfig: AppConfig2 by inject()
    val baseAppConfig: AppConfig by inject()
    val bluetoothPrinterManager: BluetoothPrinterManager by inject()
    val analyticsTracker: AnalyticsTracker by inject()
    val configProvider: ConfigProvider by inject()
    val appManager: AppManager by inject()
    val contextProvider: ContextProvider by inject()

    // Events, not states: a new subscriber must not see an old update, error or retry again.
    val updateRelay = LiveDataFactory.createEvent<Unit>()
    val errorRelay = LiveDataFactory.createEvent<Unit>()
    val retryRelay = LiveDataFactory.createEvent<Unit>()
    val navigationRelay = LiveDataFactory.createEvent<Unit>()

    init {
        LiveDataFactory.create<Unit>()
    }

    val messageRelay = LiveDataFactory.createEvent<Unit>()

    /** Set by a screen once its views are bound; [lifecycleEvent] hands it to the view model. */
    val viewCreatedEvent = LiveDataFactory.create<Unit>()

    private val googleApi = GoogleApiAvailabilityLight.getInstance()

    /**
     * Starts true, so action events that arrive between the subscriptions in onCreate and the
     * first onResume are still handled.
     */
    @JvmField
    var isResumed = true

    @JvmField
    var swipeRefreshLayout: LottieAnimatorSwipeRefreshLayout? = null
    /**
     * A subclass can override either the property or the function; initView reads only the
     * function.
     */
    open val hasBackNavigation: Boolean = false
    open fun hasBackNavigation(): Boolean = hasBackNavigation
    @JvmField
    var loadingView: RelativeLayout? = null
    @JvmField
    var contentPanel: LinearLayout? = null
    @JvmField
    var errorPanel: LinearLayout? = null
    @JvmField
    var emptyPanel: LinearLayout? = null
    @JvmField
    var offlinePanel: LinearLayout? = null
    @JvmField
    var primaryButton: MaterialButton? = null
    @JvmField
    var secondaryButton: MaterialButton? = null

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var packageContext: Context

    abstract fun getToolbarTitle(): String

    /**
     * Must exist before any subscribeUntilDestroy call, since every subscription is tracked with
     * it; a subclass that subscribes before super.onCreate would hit an uninitialized lateinit.
     */
    lateinit var disposeBag: DisposeBag

    /**
     * Stays false until checkPlayService runs in onCreate.
     */
    var isGooglePlayAvailable = false
    /**
     * Null until the framework calls onCreateOptionsMenu.
     */
    var optionsMenu: Menu? = null

    /**
     * showPanel dismisses and clears this dialog before switching panels.
     */
    @JvmField
    var loadingDialog: ConstraintScreenFragment? = null

    final override fun attachBaseContext(newBase: Context) {
        // A copy, so the scaling below does not alter the configuration of the context passed in.
        val configuration = Configuration(newBase.resources.configuration)
        // The stable device density is scaled by the saved display scale, e.g. 0.9 or 1.1.
        configuration.densityDpi = (DisplayMetrics.DENSITY_DEVICE_STABLE * sessionManager.getDisplayMetrics()).toInt()
        configuration.fontScale = sessionManager.getFontSize()
        // The new context carries both overrides and becomes this activity's base context, so
        // every later resource lookup sees them; toInt above drops any fractional part of the
        // scaled density.
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        packageContext = this

        // Created before the subscriptions below, which track their disposables in it; it is
        // disposed again in onDestroy.
        disposeBag = DisposeBag(this, Lifecycle.Event.ON_DESTROY)

        // Runs before the subclass's own onCreate code continues, so views inflated after
        // super.onCreate returns resolve text in the saved language.
        updateLocale()

        checkPlayService()

        // Events are ignored while the screen is paused; of the rest, only APP_UPDATE does
        // anything here, by firing updateRelay.
        eventSubscribeManager.events.subscribeUntilDestroy { actionEvent ->
            if (!isResumed) return@subscribeUntilDestroy
            when (actionEvent.type) {
                ActionType.APP_UPDATE -> updateRelay.onNext(Unit)
                else -> {}
            }
        }
        // A deposit or withdrawal push raises its dialog on the resumed screen.
        eventSubscribeManager.events.subscribeUntilDestroy(ActionEventHandler(this, 0))
    }

    /**
     * With isOpenUpdate true the fetched version is checked and isNeedFinish is ignored; with only
     * isNeedFinish true the screen finishes once the fetch reports back; with both false the
     * fetched value is not used.
     */
    fun checkUpdate(isOpenUpdate: Boolean = false, isNeedFinish: Boolean = false) {
        AppVersionFetcher.fetch(disposeBag) { cover ->
            if (isOpenUpdate) {
                checkAppVersion(cover)
            } else if (isNeedFinish) {
                finish()
            }
        }
    }

    private fun checkPlayService() {
        val resultCode: Int = googleApi.isGooglePlayServicesAvailable(this)
        // Both must hold: Play services must report SUCCESS and the provider must allow Google
        // Play.
        isGooglePlayAvailable = resultCode == ConnectionResult.SUCCESS && dimensionProvider.isGooglePlayEnabled()
    }

    private fun updateLocale() {
        // The deprecated locale field gives the primary locale's language of the current
        // configuration.
        val oldLang = resources.configuration.locale.language
        val sessionManager = analyticsTracker.sessionManager
        val newLang = sessionManager.getLangCode()
        // The saved code is compared before mapping, so a saved "cn" never equals the applied "zh"
        // and the locale is set again on each call.
        if (oldLang != newLang){
            // Saved codes map to Locale language codes, e.g. "cn" becomes "zh" and "id" becomes
            // "in"; any code not listed falls back to "en".
            val mappedCode = when (newLang) {
                "cn" -> "zh"
                "id" -> "in"
                "ms" -> "ms"
                "ta" -> "ta"
                "ne" -> "ne"
                "bn" -> "bn"
                else -> "en"
            }

            // Update locale
            val locale = Locale(mappedCode)
            val dm = resources.displayMetrics
            val configuration = resources.configuration
            configuration.setLocale(locale)
            // The configuration object of these resources is changed in place and pushed back,
            // then onConfigurationChanged is called by hand so the activity reacts to the new
            // locale.
            resources.updateConfiguration(configuration, dm)
            onConfigurationChanged(configuration)
        }
    }

    fun checkAppVersion(appVersionCover: AppVersionCover) {
        // A positive compareVersion result counts as an update; a null version is compared as an
        // empty string.
        val hasUpdate = dimensionProvider.compareVersion(appVersionCover.latestVer ?: "") > 0
        // Only used when hasUpdate is true; it travels to the dialog under the "BOOLEAN" key.
        val isForceUpdate = dimensionProvider.compareVersion(appVersionCover.forceUpdateVer ?: "") > 0
        if (hasUpdate) {
            val updateDialog = UpdateDialogFragment()
            // The dialog receives the force flag under "BOOLEAN" and the whole version data under
            // "OBJECT".
            updateDialog.arguments = Bundle().apply {
                putBoolean("BOOLEAN", isForceUpdate)
                putParcelable("OBJECT", appVersionCover)
            }
            ViewUtils.showFragment(updateDialog, supportFragmentManager)
            // Returning here means APP_UP_TO_DATE is posted only when no update was found.
            return
        }
        eventSubscribeManager.post(ActionEvent(ActionType.APP_UP_TO_DATE))
    }

    fun copyToClipboard(label: String?, text: String?) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))
        showToast(getString(2131821129))
    }

    fun showPanel(layout: LinearLayout?) {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss does not throw when called after the activity has saved its
            // state.
            loadingDialog?.dismissAllowingStateLoss()
            loadingDialog = null
        }

        // loadingView stays visible only when no layout is passed. The four panels
        // are hidden first, so the passed layout ends up as the only visible panel. A null layout
        // leaves all of them hidden.
        loadingView?.visibility = View.VISIBLE
        listOf(contentPanel, errorPanel, emptyPanel, offlinePanel).forEach { panel ->
            panel?.visibility = View.GONE
        }
        layout?.visibility = View.VISIBLE
        if (layout != null) loadingView?.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    // Blocks touch input on the window while bool is false
    fun setFullscreen(bool: Boolean) {
        if (bool) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            return
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun initView(binding: ViewBinding) {
        // Must come first: the findViewById lookups below search the content view set here.
        setContentView(binding.root)

        val statusBarColor = ContextCompat.getColor(appConfig.context, R.color.colorBackground)
        // SystemBarStyle.auto takes a light-theme and a dark-theme scrim; passing the same color
        // twice keeps the bars the same color in both themes.
        val statusStyle = SystemBarStyle.auto(statusBarColor, statusBarColor)
        val navBarColor = ContextCompat.getColor(appConfig.context, R.color.colorBackground)
        val navStyle = SystemBarStyle.auto(navBarColor, navBarColor)
        enableEdgeToEdge(statusStyle, navStyle)

        val root2 = binding.root
        ViewCompat.setOnApplyWindowInsetsListener(root2) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom are padded, e.g. a 24px status bar and a 48px navigation bar
            // give padding top 24 and bottom 48; any left or right padding of the root is reset to
            // 0.
            view.setPadding(
                0,
                systemBars.top,
                0,
                systemBars.bottom
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Each lookup returns null when the layout lacks that id, which is why every later use of
        // these views is null-safe.
        loadingView = findViewById(R.id.loadingView)
        contentPanel = findViewById(R.id.contentPanel)
        errorPanel = findViewById(R.id.errorPanel)
        emptyPanel = findViewById(R.id.emptyPanel)
        offlinePanel = findViewById(R.id.offlinePanel)

        primaryButton = findViewById(R.id.primaryButton)
        secondaryButton = findViewById(R.id.secondaryButton)

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)

        // Pull-to-refresh fires retryRelay, the same event that retry sends.
        swipeRefreshLayout?.setOnRefreshListener {
            retryRelay.onNext(Unit)
        }

        val toolbar =
            findViewById<Toolbar>(R.id.toolbar)

        // Screens without a toolbar skip the title and action bar setup.
        if (toolbar != null) {
            toolbar.title = getToolbarTitle()
            setSupportActionBar(toolbar)

            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(hasBackNavigation()) // Controlled by child
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow closes the screen after hiding the keyboard and consumes the click.
            android.R.id.home -> {
                hideKeyboard()
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Bind a new view with the view model
     */
    fun bindViewModel(viewModel: BaseViewModel) {
        // The loading view is visible only for DISPLAY_LOADING; every other state hides it.
        viewModel.viewState.subscribeUntilDestroy { state ->
            if (state == ScreenViewState.DISPLAY_LOADING) {
                loadingView?.visibility = View.VISIBLE
            } else {
                loadingView?.visibility = View.GONE
            }
        }
        viewModel.message.subscribeUntilDestroy { message -> showToast(message) }
        // errorMessageId and dialogMessage carry string resource ids; dialogMessage also fills the
        // string's format argument from param.
        viewModel.errorMessageId.subscribeUntilDestroy { errorMessageId -> showToast(getString(errorMessageId)) }
        viewModel.dialogMessage.subscribeUntilDestroy { message -> showToast(getString(message.id, message.param)) }
        viewModel.successMessage.subscribeUntilDestroy { message -> showToast(message) }
        // Whatever code is emitted, the error panel is shown; the value itself is not read.
        viewModel.statusCode.subscribeUntilDestroy { showPanel(errorPanel) }
    }

    fun showToast(message: String?){
        // Null or empty messages produce no toast.
        if (!message.isNullOrEmpty()) {
            try {
                // Posting to the main looper lets callers on any thread show a toast; any
                // exception thrown while posting is caught and discarded.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * An error handler is always given, so an error reaches neither RxJava's global handler nor
     * the caller; it still ends that subscription. The disposable is passed to
     * LiveDataFactory.track together with disposeBag.
     */
    fun <T : Any> Observable<T>.subscribeUntilDestroy(consumer: Consumer<in T>) {
        LiveDataFactory.track(
            subscribe(consumer, { it.message }, Functions.EMPTY_ACTION),
            disposeBag
        )
    }

    // Its own JVM name: the extension above has the same JVM signature.
    @JvmName("subscribeUntilDestroyOf")
    fun <T : Any> subscribeUntilDestroy(observable: Observable<T>, consumer: Consumer<in T>) = observable.subscribeUntilDestroy(consumer)

    /**
     * subscribeTo, observe, bindOutput and bindObservable each do exactly what
     * subscribeUntilDestroyOf does.
     */
    fun <T : Any> subscribeTo(observable: Observable<T>, consumer: Consumer<in T>) = observable.subscribeUntilDestroy(consumer)

    fun <T : Any> observe(observable: Observable<T>, consumer: Consumer<in T>) = observable.subscribeUntilDestroy(consumer)

    fun <T : Any> bindOutput(observable: Observable<T>, consumer: Consumer<in T>) = observable.subscribeUntilDestroy(consumer)

    fun <T : Any> bindObservable(observable: Observable<T>, consumer: Consumer<in T>) = observable.subscribeUntilDestroy(consumer)

    /** Like [subscribeTo], delivering on the main thread whatever thread the source emits on. */
    fun <T : Any> subscribeOnMain(observable: Observable<T>, consumer: Consumer<in T>) =
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeUntilDestroy(consumer)

    /**
     * Exposes viewCreatedEvent as an Observable, so callers can subscribe but cannot emit on it.
     */
    fun lifecycleEvent(): Observable<Unit> = viewCreatedEvent

    /** Asks the screen to load again; the observers of [retryRelay] do the reload. */
    fun retry() = retryRelay.onNext(Unit)

    fun showOfflinePanel() = showPanel(offlinePanel)

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here ends every subscription made through subscribeUntilDestroy.
        disposeBag.dispose()
    }

    final override fun onResume() {
        super.onResume()
        // Lets queued action events through again once the screen is in front.
        isResumed = true
    }

    final override fun onPause() {
        super.onPause()
        // From here until the next onResume, the action event subscription in onCreate ignores its
        // events.
        isResumed = false
    }

    final override fun onStop() {
        // Any exception from hiding the keyboard is caught and discarded, so stopping never
        // crashes here and super.onStop always runs.
        try {
            hideKeyboard()
        } catch (e: Exception) {
            e.message
        }
        super.onStop()
    }

    private fun hideKeyboard() {
        ViewUtils.hideKeyboard(this)
    }

    fun showPermissionDialog(
        message1: String,
        message2: String,
        permission: Array<String>
    ) {
        val commonDialogModel = CommonDialogModel(
            title = getString(R.string.permission_required),
            subTitle = "${getString(R.string.permission_required)} $message1 $message2",
            positiveButtonLabel = getString(R.string.grant),
        )

        ViewUtils.showDialog(
            manager = supportFragmentManager,
            body = commonDialogModel,
            dialogCallback = object : DialogCallback {
                override fun onPositive() {
                    // Request code 1 is what the permission result callback receives for this
                    // request.
                    ActivityCompat.requestPermissions(this@BaseActivity, permission, 1)
                }

                override fun onNegative() {
                    // Declining closes the screen.
                    finish()
                }
            }
        )
    }

    fun showPermissionSettingsDialog(message: String) {
        val commonDialogModel = CommonDialogModel(
            title = getString(R.string.permission_required),
            subTitle = getString(R.string.permission_required) + " " + message + " " + getString(
                R.string.go_settings_and_enable
            ) + " " + getString(R.string.permission_button),
            positiveButtonLabel = getString(R.string.go_to_settings),
            negativeButtonLabel = getString(R.string.no_thanks),
            null,
            false,
        )

        ViewUtils.showDialog(
            manager = supportFragmentManager,
            body = commonDialogModel,
            dialogCallback = object : DialogCallback {
                override fun onPositive() {
                    // Opens the system settings page of this app, identified through a "package"
                    // scheme URI.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivity(intent)
                }

                override fun onNegative() {
                    // Declining closes the screen, as in showPermissionDialog.
                    finish()
                }
            }
        )
    }

    companion object {

        const val DEFAULT_FLAGS: Int = 0

    }
}

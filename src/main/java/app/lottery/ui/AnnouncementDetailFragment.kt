/*
 * Shows one announcement passed in the fragment arguments, choosing by its type between an HTML
 * web view, an image view and a video web view. onCreate parses the "OBJECT" argument into
 * announcementSubject, and onViewCreated reads that subject's current value, so the argument must
 * be parsed before the view is built. The video case builds an embed iframe into videoHtml and
 * loads it with a WebViewClient that hands non-web links to other apps. Finally the overlay
 * layout's height is sized from the screen width.
 */
package app.lottery.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.screens.AppHelpers
import app.screens.BaseBindingFragment2
import app.subjects.MutableState
import app.ui.binding.WebPagerBinding
import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.server.response.Announcements
import kotlin.reflect.KClass

class AnnouncementDetailFragment : BaseBindingFragment2<WebPagerBinding>() {

    /**
     * Holds the parsed announcement; it stays empty when the argument is missing or of another
     * type, and then onViewCreated shows none of the three cases.
     */
    val announcementSubject: MutableState<Announcements> = LiveDataFactory.mutableState()
    /**
     * Set only in the "video" case and kept after the view is built.
     */
    var videoHtml: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebPagerBinding = WebPagerBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the "OBJECT" argument the way its type is stored in the bundle
        val parsed: Announcements? = arguments?.let { args ->
            val type: KClass<*> = Announcements::class
            // Because type is always Announcements::class, the String, Int, Double and Boolean
            // branches never match; the value comes from the Parcelable branch when Announcements
            // implements Parcelable, and is null otherwise.
            val value: Any? = when {
                type == String::class -> args.getString("OBJECT")
                type == Int::class -> args.getInt("OBJECT", 0)
                type == Double::class -> args.getDouble("OBJECT", 0.0)
                type == Boolean::class -> args.getBoolean("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(Announcements::class.java) ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("OBJECT", Announcements::class.java)
                    } else {
                        args.getParcelable<Parcelable>("OBJECT") as? Announcements
                    }
                else -> null
            }
            value as? Announcements
        }
        parsed?.let { announcementSubject.emit(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val announcement = announcementSubject.value
        val binding = binding
        val imageView = binding.imageView
        val basicWebView = binding.firstWebView
        val videoWebView = binding.secondWebView

        // Clears the video view before the type is checked; a null or unknown type leaves it blank
        // and changes no visibility.
        videoWebView.loadUrl("about:blank")

        when (announcement?.type) {
            "content" -> {
                basicWebView.isVisible = true
                imageView.isVisible = false
                videoWebView.isVisible = false

                basicWebView.settings.apply {
                    loadsImagesAutomatically = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    builtInZoomControls = false
                    displayZoomControls = false
                    useWideViewPort = false
                    setSupportZoom(false)
                    loadWithOverviewMode = true
                }
                // The style rule caps images at the view's width and keeps their aspect ratio;
                // null content still loads the style alone. A null base URL makes the page load as
                // about:blank.
                basicWebView.loadDataWithBaseURL(
                    null,
                    "<style>img{display: inline;height: auto;max-width: 100%}</style>" + announcement?.content.orEmpty(),
                    "text/html",
                    "UTF-8",
                    null
                )
                basicWebView.webChromeClient = AnnouncementChromeClient(binding)
            }

            "image" -> {
                basicWebView.isVisible = false
                imageView.isVisible = true
                videoWebView.isVisible = false

                // Takes the mobile image address; a null image or null mobile field passes null
                // on.
                imageView.setImageURI(announcement?.image?.mobile)
            }

            "video" -> {
                basicWebView.isVisible = false
                imageView.isVisible = false
                videoWebView.isVisible = true

                val id = announcement?.video
                // The video field goes into the embed path as it is, and a frame of 100% width and
                // height fills the video web view.
                videoHtml = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/$id\" frameborder=\"0\" allowfullscreen></iframe>"

                val binding2 = binding
                val webView: WebView = binding2.secondWebView
                val showAds: Boolean = walletStore.isNetworkAvailable()
                // The video loads only while the network is up; otherwise the view is shown but
                // stays blank.
                if (showAds) {
                    webView.settings.apply {
                        // JavaScript is turned on only for the video view; the content view's
                        // settings never enable it here.
                        javaScriptEnabled = true
                        loadsImagesAutomatically = true
                        builtInZoomControls = true
                        displayZoomControls = false
                        domStorageEnabled = true
                        databaseEnabled = true
                    }
                    webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
                    webView.webChromeClient = VideoChromeClient(binding2)
                    webView.webViewClient = VideoUrlClient()
                    // The empty-string fallback applies only if videoHtml is null, which cannot
                    // happen here since it was set just above.
                    webView.loadData(videoHtml ?: "", "text/html", "utf-8")
                }
            }
        }

        val activity = activity
        // Window width in pixels: API 30 and up use the current window metrics bounds, older
        // levels the default display's metrics; null when the fragment has no activity.
        val screenWidth: Double? = activity?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                it.windowManager.currentWindowMetrics.bounds.width().toDouble()
            } else {
                val dm = DisplayMetrics()
                @Suppress("DEPRECATION")
                it.windowManager.defaultDisplay.getMetrics(dm)
                dm.widthPixels.toDouble()
            }
        }

        // Width is 80% of the screen less 32dp, height 1.33 times that. Example: a 1080 px screen
        // with dpToPx(32f) returning 96 gives 864 - 96 = 768, and (768 * 1.33).toInt() = 1021.
        val availableWidth = screenWidth?.let { it * 0.8 - sessionStore.dpToPx(32f) }
        val targetHeight = availableWidth?.let { (it * 1.33).toInt() }

        // Without an activity the width is unknown, so the overlay falls back to matching its
        // parent's height.
        val lp = targetHeight?.let { LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, it) }
            ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val b = binding
        b.overlayLayout.layoutParams = lp
    }

    /**
     * Lets http and https links load in the video view and sends any other scheme to an app that
     * can view it.
     */
    inner class VideoUrlClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false tells the WebView to load the network URL itself.
            return if (URLUtil.isNetworkUrl(url)) {
                false
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    var handled = false

                    val activity = requireActivity()
                    // Checks that some activity resolves the intent before starting it; with none,
                    // handled stays false and the WebView goes on with the URL. requireActivity
                    // throws if the fragment is not attached.
                    val activities = activity.packageManager.queryIntentActivities(intent, 0)
                    if (activities.size > 0) {
                        startActivity(intent)
                        handled = true
                    }
                    handled
                } catch (_: ActivityNotFoundException) {
                    false
                }
            }
        }
    }
}

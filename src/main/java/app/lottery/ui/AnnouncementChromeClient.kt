package app.lottery.ui

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import app.ui.binding.WebPagerBinding

/** The HTML announcement page: the page shows once it has loaded. */
class AnnouncementChromeClient(val binding: WebPagerBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Progress runs from 0 to 100. Nothing here hides the view again, so later loads keep it
        // shown.
        if (newProgress >= 100) binding.firstWebView.isVisible = true
    }
}

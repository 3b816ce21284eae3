/*
 * Tracks one full-screen view at a time in customView and callback. onShowCustomView stores them
 * and swaps the visible layouts. onHideCustomView removes the view, shows the page again and calls
 * the stored callback.
 */
package app.lottery.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.core.view.isVisible
import app.ui.binding.WebPagerBinding

/**
 * The video announcement: a full-screen request puts the player over the page in frameLayout, and
 * leaving full screen brings the page back.
 */
class VideoChromeClient(val binding: WebPagerBinding) : WebChromeClient() {
    private var customView: View? = null
    private var callback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second request while one view is shown is refused at once by telling the new callback
        // that its view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        this.callback = callback
        binding.frameLayout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding.frameLayout.isVisible = true
        binding.contentLayout.isVisible = false
    }

    override fun onHideCustomView() {
        customView?.let { binding.frameLayout.removeView(it) }
        customView = null
        binding.contentLayout.isVisible = true
        // The callback is cleared after use, so a repeated hide does not signal it twice.
        callback?.onCustomViewHidden()
        callback = null
    }
}

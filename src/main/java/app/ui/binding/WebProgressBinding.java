/*
 * Holds a LinearLayout root with a ProgressBar and a WebView, wired only through the constructor;
 * getRoot returns the layout. Callers must find the two child views themselves, since no bind or
 * inflate exists here.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebProgressBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    public WebProgressBinding(
        @NonNull LinearLayout rootView,
        @NonNull ProgressBar progressView,
        @NonNull WebView webViewContent
    ) {
        rootLayout = rootView;
        progressBar = progressView;
        webView = webViewContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

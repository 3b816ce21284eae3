package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds a FrameLayout root with two WebViews, a background drawee, an overlay frame and a content
 * layout.
 */
public final class WebPagerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final WebView firstWebView;

    @NonNull
    public final WebView secondWebView;

    /**
     * Parameter order differs from field order. primaryWebView becomes firstWebView,
     * secondaryWebView becomes secondWebView, and backgroundView becomes imageView.
     */
    public WebPagerBinding(
        @NonNull FrameLayout rootView,
        @NonNull WebView primaryWebView,
        @NonNull SimpleDraweeView backgroundView,
        @NonNull WebView secondaryWebView,
        @NonNull FrameLayout overlayView,
        @NonNull LinearLayout contentContainer
    ) {
        frameLayout = rootView;
        overlayLayout = overlayView;
        contentLayout = contentContainer;
        imageView = backgroundView;
        firstWebView = primaryWebView;
        this.secondWebView = secondaryWebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return frameLayout;
    }

}

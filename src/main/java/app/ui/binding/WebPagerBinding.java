/*
 * Binds the web_pager layout: a FrameLayout root containing two WebViews, a drawee image, an
 * overlay FrameLayout and a content LinearLayout. inflate creates the tree and passes its root to
 * bind. bind finds each child in a fixed order, throws for the first missing one, and otherwise
 * constructs the binding. getRoot returns the outer FrameLayout, not the overlay.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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
     * Arguments follow bind's order: primaryWebView becomes firstWebView, backgroundView becomes
     * imageView, secondaryWebView becomes secondWebView, overlayView becomes overlayLayout and
     * contentContainer becomes contentLayout. The two WebViews share a type, so swapping them
     * compiles silently.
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

    @NonNull
    public static WebPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent without attaching returns a detached root for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so bind sees the layout root. A true attachToParent
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.web_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPagerBinding bind(@NonNull View rootView) {
        int id;
        // Storing id before each search means a break names the first missing view. For example,
        // with firstWebView present but imageView absent, the exception names imageView and
        // secondWebView onward is skipped.
        missingId: {
            id = R.id.firstWebView;
            WebView firstWebView = ViewBindings.findChildViewById(rootView, id);
            if (firstWebView == null) {
                break missingId;
            }
            id = R.id.imageView;
            SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.secondWebView;
            WebView secondWebView = ViewBindings.findChildViewById(rootView, id);
            if (secondWebView == null) {
                break missingId;
            }
            id = R.id.overlayLayout;
            FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or the cast throws ClassCastException. The lookup
            // for overlayLayout searches only below the root, so that view is separate from the
            // root FrameLayout.
            return new WebPagerBinding((FrameLayout) rootView, firstWebView, imageView, secondWebView, overlayLayout, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

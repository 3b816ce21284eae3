/*
 * Stores a SimpleDraweeView root together with a second SimpleDraweeView called image; getRoot
 * returns the root, and no lookup happens here, so the caller supplies both.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

public final class DualImageBinding implements ViewBinding {
    @NonNull
    public final SimpleDraweeView root;
    @NonNull public final SimpleDraweeView image;

    public DualImageBinding(
            @NonNull SimpleDraweeView root,
            @NonNull SimpleDraweeView image
    ) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

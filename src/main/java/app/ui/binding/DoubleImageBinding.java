/*
 * Holds a RelativeLayout root, two SimpleDraweeView images and a second RelativeLayout named
 * container, all set once in the constructor. Nothing here inflates or searches for views; callers
 * pass them in and use getRoot to reach the top RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

public final class DoubleImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull public final SimpleDraweeView firstImage;
    @NonNull public final SimpleDraweeView secondImage;
    @NonNull public final RelativeLayout container;

    public DoubleImageBinding(
            @NonNull RelativeLayout root,
            @NonNull SimpleDraweeView firstImage,
            @NonNull SimpleDraweeView secondImage,
            @NonNull RelativeLayout container
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

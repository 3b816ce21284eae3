/*
 * Keeps a LinearLayout root, an ImageView and a MaterialTextView from the constructor as final
 * public fields. No inflate or bind exists here, so the caller supplies ready views, and getRoot
 * returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ThumbnailTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final ImageView image;
    @NonNull public final MaterialTextView text;

    public ThumbnailTextBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView image,
            @NonNull MaterialTextView text
    ) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

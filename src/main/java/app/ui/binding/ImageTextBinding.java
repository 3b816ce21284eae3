/*
 * Groups a LinearLayout root with an ImageView and a MaterialTextView, all passed to the
 * constructor and kept as final public fields. There is no inflate or bind here, so the caller
 * finds the views itself; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final ImageView image;
    @NonNull public final MaterialTextView text;

    public ImageTextBinding(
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

/*
 * Pairs a SimpleDraweeView and a MaterialTextView with the LinearLayout root through the
 * constructor, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/** Binding for a layout whose root LinearLayout holds a SimpleDraweeView and a MaterialTextView. */
public final class ImageTextItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SimpleDraweeView photo;

    @NonNull
    public final MaterialTextView label;

    public ImageTextItemBinding(@NonNull LinearLayout root,
                                @NonNull SimpleDraweeView photo,
                                @NonNull MaterialTextView label) {
        this.root = root;
        this.photo = photo;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

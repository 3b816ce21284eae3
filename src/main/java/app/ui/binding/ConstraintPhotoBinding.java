/*
 * Stores a ConstraintLayout root and its SimpleDraweeView through the constructor, and getRoot
 * returns the root typed as View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/** Binding for a layout whose root ConstraintLayout holds a SimpleDraweeView. */
public final class ConstraintPhotoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView photo;

    /**
     * Both views are stored as given, with no lookup or check.
     */
    public ConstraintPhotoBinding(@NonNull ConstraintLayout root,
                                  @NonNull SimpleDraweeView photo) {
        this.root = root;
        this.photo = photo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

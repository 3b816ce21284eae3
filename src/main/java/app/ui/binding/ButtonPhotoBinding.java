/*
 * Groups a LinearLayout root with a MaterialButton and a SimpleDraweeView and is created only
 * through its constructor, which stores the three views as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/** Binding for a layout whose root LinearLayout pairs a MaterialButton with an image. */
public final class ButtonPhotoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final SimpleDraweeView photo;

    public ButtonPhotoBinding(@NonNull LinearLayout root,
                              @NonNull MaterialButton actionButton,
                              @NonNull SimpleDraweeView photo) {
        this.root = root;
        this.actionButton = actionButton;
        this.photo = photo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

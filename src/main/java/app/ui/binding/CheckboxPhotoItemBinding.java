/*
 * Keeps a checkbox, a SimpleDraweeView and a MaterialTextView alongside the LinearLayout root; its
 * sole constructor sets them and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/** Binding for a layout whose root LinearLayout pairs a checkbox with an image and a label. */
public final class CheckboxPhotoItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final SimpleDraweeView photo;

    @NonNull
    public final MaterialTextView label;

    public CheckboxPhotoItemBinding(@NonNull LinearLayout root,
                                    @NonNull AppCompatCheckBox checkBox,
                                    @NonNull SimpleDraweeView photo,
                                    @NonNull MaterialTextView label) {
        this.root = root;
        this.checkBox = checkBox;
        this.photo = photo;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

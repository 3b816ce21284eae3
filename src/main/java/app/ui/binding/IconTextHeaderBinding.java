/*
 * Keeps the LinearLayout root passed to the constructor and returns it from getRoot, so code
 * holding this binding reaches the header's views through that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public IconTextHeaderBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView icon,
            @NonNull MaterialTextView title
    ) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

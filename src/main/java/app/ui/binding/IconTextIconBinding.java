package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Text between a leading and a trailing icon; both icons are ImageView, so keep them in order.
 */
public final class IconTextIconBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final ImageView leadingIcon;
    @NonNull public final MaterialTextView text;
    @NonNull public final ImageView trailingIcon;

    /**
     * Passing the icons in reverse compiles but swaps which side each field points to.
     */
    public IconTextIconBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView leadingIcon,
            @NonNull MaterialTextView text,
            @NonNull ImageView trailingIcon
    ) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.text = text;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Returns the row layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * An icon, a title, two buttons and a footer text; title and footerText share one type, as do the
 * two buttons.
 */
public final class IconTextButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final ImageView icon;
    @NonNull public final MaterialTextView title;
    @NonNull public final MaterialButton firstButton;
    @NonNull public final MaterialButton secondButton;
    @NonNull public final MaterialTextView footerText;

    /**
     * Swapping either same-typed pair in the call goes unflagged by the compiler.
     */
    public IconTextButtonsBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView icon,
            @NonNull MaterialTextView title,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull MaterialTextView footerText
    ) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.footerText = footerText;
    }

    /**
     * Returns the outer layout holding all five children.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Two same-typed buttons under a LinearLayout root, both final.
 */
public final class DualButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialButton firstButton;
    @NonNull public final MaterialButton secondButton;

    /**
     * Argument order alone maps each button to its field.
     */
    public DualButtonBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Returns the root that holds both buttons.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Two buttons and one spinner input; the buttons share a type, so keep them in order.
 */
public final class ButtonSpinnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialButton firstButton;
    @NonNull public final MaterialButton secondButton;
    @NonNull public final CustomSpinnerEditText input;

    /**
     * Swapping the buttons compiles without warning and swaps their fields.
     */
    public ButtonSpinnerBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull CustomSpinnerEditText input
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.input = input;
    }

    /**
     * Returns the outer layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

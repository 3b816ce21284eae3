/*
 * Pairs a LinearLayout root with two MaterialButtons and three CustomSpinnerEditText inputs,
 * exposed as final public fields. The constructor takes views already found elsewhere, and getRoot
 * returns the root so the binding stands for the whole layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairSpinnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialButton cancelButton;
    @NonNull public final MaterialButton confirmButton;
    @NonNull public final CustomSpinnerEditText firstInput;
    @NonNull public final CustomSpinnerEditText groupSpinnerEditText;
    @NonNull public final CustomSpinnerEditText thirdInput;

    public ButtonPairSpinnerBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull CustomSpinnerEditText firstInput,
            @NonNull CustomSpinnerEditText secondInput,
            @NonNull CustomSpinnerEditText thirdInput
    ) {
        // Arguments map by position: the first button becomes cancelButton, the second
        // confirmButton, and the second input groupSpinnerEditText, so callers must keep that
        // order.
        this.root = root;
        this.cancelButton = firstButton;
        this.confirmButton = secondButton;
        this.firstInput = firstInput;
        this.groupSpinnerEditText = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

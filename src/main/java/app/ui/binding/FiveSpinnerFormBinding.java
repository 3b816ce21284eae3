package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/** Binding for a layout whose root RelativeLayout holds five CustomSpinnerEditTexts and a MaterialButton. */
public final class FiveSpinnerFormBinding implements ViewBinding {

    /**
     * The root is a RelativeLayout, so placement follows relative rules, not child order.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CustomSpinnerEditText spinnerOne;

    @NonNull
    public final CustomSpinnerEditText spinnerTwo;

    @NonNull
    public final CustomSpinnerEditText spinnerThree;

    @NonNull
    public final CustomSpinnerEditText spinnerFour;

    @NonNull
    public final CustomSpinnerEditText spinnerFive;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Five spinners of one type are passed by position; swapping any two compiles but binds each
     * field to another spinner.
     */
    public FiveSpinnerFormBinding(@NonNull RelativeLayout root,
                                  @NonNull CustomSpinnerEditText spinnerOne,
                                  @NonNull CustomSpinnerEditText spinnerTwo,
                                  @NonNull CustomSpinnerEditText spinnerThree,
                                  @NonNull CustomSpinnerEditText spinnerFour,
                                  @NonNull CustomSpinnerEditText spinnerFive,
                                  @NonNull MaterialButton submitButton) {
        this.root = root;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.spinnerThree = spinnerThree;
        this.spinnerFour = spinnerFour;
        this.spinnerFive = spinnerFive;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/** Binding for a layout whose root RelativeLayout holds three CustomSpinnerEditTexts and a MaterialButton. */
public final class ThreeSpinnerFormBinding implements ViewBinding {

    /**
     * The root is a RelativeLayout, so child placement depends on relative rules in the layout,
     * not on child order.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CustomSpinnerEditText firstSpinner;

    @NonNull
    public final CustomSpinnerEditText secondSpinner;

    @NonNull
    public final CustomSpinnerEditText thirdSpinner;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * The three spinners share one type and are passed by position; swapping arguments compiles
     * silently and binds each field to a different spinner.
     */
    public ThreeSpinnerFormBinding(@NonNull RelativeLayout root,
                                   @NonNull CustomSpinnerEditText firstSpinner,
                                   @NonNull CustomSpinnerEditText secondSpinner,
                                   @NonNull CustomSpinnerEditText thirdSpinner,
                                   @NonNull MaterialButton submitButton) {
        this.root = root;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

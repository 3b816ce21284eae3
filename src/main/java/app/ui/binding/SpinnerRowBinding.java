package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Holds a row of four spinner inputs and a confirm button under a LinearLayout root.
 */
public final class SpinnerRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final CustomSpinnerEditText firstSpinner;

    @NonNull
    public final CustomSpinnerEditText secondSpinner;

    @NonNull
    public final CustomSpinnerEditText thirdSpinner;

    @NonNull
    public final CustomSpinnerEditText fourthSpinner;

    /**
     * The pickers map in order to firstSpinner through fourthSpinner. Swapping arguments swaps
     * which spinner each field refers to.
     */
    public SpinnerRowBinding(
        @NonNull LinearLayout rootView,
        @NonNull CustomSpinnerEditText firstPicker,
        @NonNull CustomSpinnerEditText secondPicker,
        @NonNull CustomSpinnerEditText thirdPicker,
        @NonNull CustomSpinnerEditText fourthPicker,
        @NonNull MaterialButton confirm
    ) {
        rootLayout = rootView;
        firstSpinner = firstPicker;
        secondSpinner = secondPicker;
        thirdSpinner = thirdPicker;
        fourthSpinner = fourthPicker;
        confirmButton = confirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

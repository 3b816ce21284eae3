/*
 * Binds the spinner_row layout: a LinearLayout root with four CustomSpinnerEditText fields and a
 * save button. inflate builds the tree and passes its root to bind. bind looks up the four
 * spinners and then the button, throwing for the first one missing, and builds the binding from
 * what it found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class SpinnerRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final CustomSpinnerEditText firstSpinner;

    @NonNull
    public final CustomSpinnerEditText secondSpinner;

    @NonNull
    public final CustomSpinnerEditText thirdSpinner;

    @NonNull
    public final CustomSpinnerEditText fourthSpinner;

    /**
     * The spinners are positional: the first picker becomes firstSpinner, and so on through
     * fourthSpinner. The button, named confirm, comes last and becomes saveButton. All four
     * pickers share one type, so a swapped call compiles and routes input to the wrong field.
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
        this.saveButton = confirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach step leaves the root detached, so the caller must insert
        // getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the returned view is the layout root. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.spinner_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerRowBinding bind(@NonNull View rootView) {
        int id;
        // id holds the current target before each search, so a break names the first absent view.
        // For example, if firstSpinner and secondSpinner exist but thirdSpinner does not, the
        // message names thirdSpinner and the rest are skipped.
        missingId: {
            id = R.id.firstSpinner;
            CustomSpinnerEditText firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }
            id = R.id.secondSpinner;
            CustomSpinnerEditText secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }
            id = R.id.thirdSpinner;
            CustomSpinnerEditText thirdSpinner = ViewBindings.findChildViewById(rootView, id);
            if (thirdSpinner == null) {
                break missingId;
            }
            id = R.id.fourthSpinner;
            CustomSpinnerEditText fourthSpinner = ViewBindings.findChildViewById(rootView, id);
            if (fourthSpinner == null) {
                break missingId;
            }
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new SpinnerRowBinding((LinearLayout) rootView, firstSpinner, secondSpinner, thirdSpinner, fourthSpinner, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

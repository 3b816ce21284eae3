/*
 * Binds R.layout.three_spinner_form, a RelativeLayout root with three CustomSpinnerEditTexts and
 * an updateButton. The inflate overloads inflate the resource and call bind. bind finds the four
 * children in order, throws with the resource name of the first missing one, and otherwise casts
 * the root and builds the immutable holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/** Binding for a layout whose root RelativeLayout holds three CustomSpinnerEditTexts and a MaterialButton. */
public final class ThreeSpinnerFormBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CustomSpinnerEditText firstSpinner;

    @NonNull
    public final CustomSpinnerEditText secondSpinner;

    @NonNull
    public final CustomSpinnerEditText thirdSpinner;

    @NonNull
    public final MaterialButton updateButton;

    /**
     * The button arrives as submitButton and is stored as updateButton. The three spinner
     * parameters share one type, so swapping two compiles but exchanges their fields.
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
        this.updateButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout_* attributes are not
     * resolved against a parent.
     */
    @NonNull
    public static ThreeSpinnerFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. attachToRoot is false in the inflate
     * call, so it returns the new root, which bind needs, rather than parent.
     */
    @NonNull
    public static ThreeSpinnerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.three_spinner_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if secondSpinner is missing, thirdSpinner and updateButton are never looked up
     * and the message names secondSpinner.
     */
    @NonNull
    public static ThreeSpinnerFormBinding bind(@NonNull View rootView) {
        int id;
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
            id = R.id.updateButton;
            MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }
            // The RelativeLayout cast runs after the four lookups, so a root of another type fails
            // with ClassCastException, not the missing-view message.
            return new ThreeSpinnerFormBinding((RelativeLayout) rootView, firstSpinner, secondSpinner, thirdSpinner, updateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

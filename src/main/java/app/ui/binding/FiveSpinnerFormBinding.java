/*
 * Binds a form layout with five CustomSpinnerEditText fields and an updateButton under a
 * RelativeLayout root. Callers either inflate R.layout.five_spinner_form through one of the
 * inflate overloads, both of which end in bind, or call bind on a view they inflated themselves.
 * bind finds each child by ID, throws if one is absent, and otherwise builds the immutable holder.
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

/** Binding for a layout whose root RelativeLayout holds five CustomSpinnerEditTexts and a MaterialButton. */
public final class FiveSpinnerFormBinding implements ViewBinding {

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
    public final MaterialButton updateButton;

    /**
     * The button arrives as submitButton and is stored as updateButton; bind passes the view found
     * under R.id.updateButton in that position.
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
        this.updateButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root's layout_* attributes
     * have no parent to resolve against.
     */
    @NonNull
    public static FiveSpinnerFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it.
     */
    @NonNull
    public static FiveSpinnerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false lets the parent supply layout params for
        // the root while returning the inflated root itself rather than the parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.five_spinner_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the five spinners and the button in order and stops at the first one missing. For
     * example, with spinnerThree absent, spinnerFour and later are never looked up and the
     * exception names spinnerThree.
     */
    @NonNull
    public static FiveSpinnerFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.spinnerOne;
            CustomSpinnerEditText spinnerOne = ViewBindings.findChildViewById(rootView, id);
            if (spinnerOne == null) {
                break missingId;
            }
            id = R.id.spinnerTwo;
            CustomSpinnerEditText spinnerTwo = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTwo == null) {
                break missingId;
            }
            id = R.id.spinnerThree;
            CustomSpinnerEditText spinnerThree = ViewBindings.findChildViewById(rootView, id);
            if (spinnerThree == null) {
                break missingId;
            }
            id = R.id.spinnerFour;
            CustomSpinnerEditText spinnerFour = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFour == null) {
                break missingId;
            }
            id = R.id.spinnerFive;
            CustomSpinnerEditText spinnerFive = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFive == null) {
                break missingId;
            }
            id = R.id.updateButton;
            MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }
            // The RelativeLayout cast runs only after all six lookups succeed, so a root of
            // another type fails with a ClassCastException rather than the missing-view message.
            return new FiveSpinnerFormBinding((RelativeLayout) rootView, spinnerOne, spinnerTwo, spinnerThree, spinnerFour, spinnerFive, updateButton);
        }
        // id still holds the ID of the failed lookup, which getResourceName converts into the
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

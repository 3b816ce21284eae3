/*
 * Binds a form layout of two CustomSpinnerEditText fields and a MaterialButton under a
 * LinearLayout root. inflate builds the spinner_form3 layout and passes its root to bind. bind
 * finds spinner1, bonusEditText and submitButton in that order and stops at the first missing one
 * with an exception that names it. getRoot returns the same LinearLayout for attaching the form.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class SpinnerFormBinding3 implements ViewBinding {

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomSpinnerEditText spinner1;

    @NonNull
    public final CustomSpinnerEditText bonusEditText;

    /**
     * Both spinner fields share one type, so swapping the first two arguments compiles yet binds
     * each field to the other view; bind passes them in lookup order.
     */
    public SpinnerFormBinding3(@NonNull LinearLayout linearLayout, @NonNull CustomSpinnerEditText customSpinnerEditText, @NonNull CustomSpinnerEditText customSpinnerEditText2, @NonNull MaterialButton materialButton) {
        this.rootView = linearLayout;
        this.spinner1 = customSpinnerEditText;
        this.bonusEditText = customSpinnerEditText2;
        this.submitButton = materialButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpinnerFormBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned root is the form itself; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.spinner_form3, parent, false);
        if (attachToParent) {
            // Calling with attachToParent set to true and a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerFormBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.spinner1;
            CustomSpinnerEditText spinner1 = ViewBindings.findChildViewById(rootView, id);
            if (spinner1 == null) {
                break missingId;
            }
            id = R.id.bonusEditText;
            CustomSpinnerEditText bonusEditText = ViewBindings.findChildViewById(rootView, id);
            if (bonusEditText == null) {
                break missingId;
            }
            // If spinner1 and bonusEditText resolve but this lookup fails, the message reads
            // "Missing required view with ID: <package>:id/submitButton".
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // The root cast follows the three lookups, so a root that is not a LinearLayout throws
            // ClassCastException only after all three views are found.
            return new SpinnerFormBinding3((LinearLayout) rootView, spinner1, bonusEditText, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

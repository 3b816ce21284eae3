/*
 * Binds R.layout.spinner_form2: a LinearLayout root with a title, a button, two
 * CustomSpinnerEditTexts and an included view that is bound in turn by LoginCardBinding.bind. The
 * inflate overloads inflate the resource and call bind. bind looks up the five children in order,
 * throws on the first missing one, and nests the included view's binding inside this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Binding for a layout whose root LinearLayout holds a MaterialTextView, a MaterialButton,
 * two CustomSpinnerEditTexts and an included layout.
 */
public final class SpinnerFormBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CustomSpinnerEditText firstSpinner;

    @NonNull
    public final CustomSpinnerEditText secondSpinner;

    /**
     * This is a nested binding, not a View. It is created by LoginCardBinding.bind on the view
     * found under R.id.includedForm, and its views are reached through this object.
     */
    @NonNull
    public final LoginCardBinding includedForm;

    public SpinnerFormBinding2(@NonNull LinearLayout root,
                               @NonNull MaterialTextView titleText,
                               @NonNull MaterialButton actionButton,
                               @NonNull CustomSpinnerEditText firstSpinner,
                               @NonNull CustomSpinnerEditText secondSpinner,
                               @NonNull LoginCardBinding includedForm) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.includedForm = includedForm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SpinnerFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Inflating against parent without
     * attaching gives the root parent-based layout params and returns the root, not parent, for
     * bind.
     */
    @NonNull
    public static SpinnerFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_form2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing of the five IDs ends the search; for example, with both secondSpinner and
     * includedForm absent, the message names secondSpinner.
     */
    @NonNull
    public static SpinnerFormBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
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
            id = R.id.includedForm;
            // Typed as plain View, so any widget class under this ID passes this step; what it
            // must contain is up to LoginCardBinding.bind.
            View includedForm = ViewBindings.findChildViewById(rootView, id);
            if (includedForm == null) {
                break missingId;
            }
            // Runs only after all five lookups succeed. Any exception thrown by
            // LoginCardBinding.bind propagates out of this method unchanged rather than through
            // the missing-view path below.
            LoginCardBinding binding_includedForm = LoginCardBinding.bind(includedForm);
            return new SpinnerFormBinding2((LinearLayout) rootView, titleText, actionButton, firstSpinner, secondSpinner, binding_includedForm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

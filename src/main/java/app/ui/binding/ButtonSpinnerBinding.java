/*
 * Binds the button_spinner layout: a LinearLayout root holding two MaterialButtons and one
 * CustomSpinnerEditText. Callers either inflate a fresh tree, which then goes through bind, or
 * call bind on a view they already have. bind looks up each child by id and either returns a
 * complete binding or throws naming the first id it could not find.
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

public final class ButtonSpinnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialButton firstButton;
    @NonNull public final MaterialButton secondButton;
    @NonNull public final CustomSpinnerEditText inputEditText;

    public ButtonSpinnerBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull CustomSpinnerEditText input
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputEditText = input;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ButtonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated detached even when attaching is requested, so parent serves only
        // for layout parameters and the add happens once below.
        View root = inflater.inflate(R.layout.button_spinner, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonSpinnerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so when a child is null the break leaves the block with
        // id naming exactly that view; if secondButton is absent, the message names
        // R.id.secondButton and inputEditText is never searched.
        missingId: {
            id = R.id.firstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.secondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.inputEditText;
            CustomSpinnerEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }
            return new ButtonSpinnerBinding((LinearLayout) rootView, firstButton, secondButton, inputEditText);
        }
        // getResourceName turns the integer id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds a LinearLayout root, one MaterialButton and three CustomSpinnerEditText inputs as final
 * public fields so callers need not look them up again. The static inflate builds the tree from
 * the bet_panel layout, finds the four children by id and passes them to the constructor; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evneren.kinglotto4d.R;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class BetPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final CustomSpinnerEditText inputField;
    @NonNull public final CustomSpinnerEditText spinnerEditText;
    @NonNull public final CustomSpinnerEditText thirdInput;

    public BetPanelBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton submitButton,
            @NonNull CustomSpinnerEditText firstInput,
            @NonNull CustomSpinnerEditText secondInput,
            @NonNull CustomSpinnerEditText thirdInput
    ) {
        this.root = root;
        this.submitButton = submitButton;
        // Arguments map by position: firstInput is kept as inputField and secondInput as
        // spinnerEditText, so callers must pass the inputs in that order.
        this.inputField = firstInput;
        this.spinnerEditText = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static BetPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only so the inflater can build matching layout parameters; attach stays
        // false so that the addView below is the one place the root joins parent.
        View root = inflater.inflate(R.layout.bet_panel, parent, false);
        // When this flag is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout, so the bet_panel layout must have one at its top; the
        // children are fetched with plain findViewById in constructor order.
        return new BetPanelBinding((LinearLayout) root, root.findViewById(R.id.submitButton),
                root.findViewById(R.id.inputField), root.findViewById(R.id.spinnerEditText), root.findViewById(R.id.thirdInput));
    }
}

/*
 * Binds the dual_button layout, a LinearLayout root with two MaterialButtons. inflate builds the
 * tree and delegates to bind, which finds both buttons by id and throws if either is absent, so a
 * returned binding always has both fields set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class DualButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialButton demoButton;
    @NonNull public final MaterialButton playButton;

    public DualButtonBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton
    ) {
        this.root = root;
        // The constructor's first button is stored as demoButton and the second as playButton,
        // matching the order bind passes them.
        this.demoButton = firstButton;
        this.playButton = secondButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DualButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding afterwards means parent only supplies layout parameters;
        // it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dual_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is kept current before each lookup so the failure path below can report which
            // view was missing, for example R.id.playButton when only demoButton exists.
            id = R.id.demoButton;
            MaterialButton demoButton = ViewBindings.findChildViewById(rootView, id);
            if (demoButton == null) {
                break missingId;
            }
            id = R.id.playButton;
            MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout, so binding a view with any other root type throws
            // ClassCastException.
            return new DualButtonBinding((LinearLayout) rootView, demoButton, playButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a lone ConstraintLayout as a ViewBinding; bind casts the given view and the constructor
 * stores it for getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

public final class ConstraintRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintRootBinding bind(@NonNull View rootView) {
        // The explicit check fails fast with the message rootView, since the NonNull annotation
        // alone does not stop a null argument at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if rootView is not a ConstraintLayout.
        return new ConstraintRootBinding((ConstraintLayout) rootView);
    }
}

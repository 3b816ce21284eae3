/*
 * Binds a bottom sheet layout whose only required child is a TextInputLayout. inflate builds the
 * view and passes it to bind, which either finds inputLayout or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A bottom sheet with one text input.
 */
public final class BottomSheetBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputLayout inputLayout;

    public BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. The root is added
        // by hand when attachToParent is true, and bind runs either way.
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // With a single required view, the throw sits inline instead of behind a labeled block.
        int id = R.id.inputLayout;
        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the root of bottom_sheet to be a LinearLayout.
        return new BottomSheetBinding((LinearLayout) rootView, inputLayout);
    }
}

/*
 * Binds a single-label row: bind finds the labelText child under a LinearLayout root and
 * constructs the binding. With no inflate here, callers must create the view tree themselves and
 * pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

public final class LabelRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView labelText;

    public LabelRowBinding(
        @NonNull LinearLayout rootView,
        @NonNull MaterialTextView label
    ) {
        rootLayout = rootView;
        labelText = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LabelRowBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so if labelText is absent the exception below names
        // R.id.labelText.
        missingId: {
            id = R.id.labelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // Once labelText is found, the cast still throws ClassCastException if the root is not
            // a LinearLayout.
            return new LabelRowBinding((LinearLayout) rootView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one label inside a LinearLayout row.
 */
public final class LabelRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView labelText;

    /**
     * rootView is returned by getRoot, and label is exposed as labelText.
     */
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

}

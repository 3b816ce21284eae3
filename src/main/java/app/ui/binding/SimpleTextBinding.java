package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Smallest text binding: a LinearLayout root with one plain TextView.
 */
public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final TextView text;

    public SimpleTextBinding(@NonNull LinearLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    /**
     * Returns the same root every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

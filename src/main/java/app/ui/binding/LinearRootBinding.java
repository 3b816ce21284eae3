package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for a layout with a LinearLayout root; exposes only {@link #getRoot()}. */
public final class LinearRootBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * No child views are kept, so anything inside the root must be looked up from it directly.
     */
    public LinearRootBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

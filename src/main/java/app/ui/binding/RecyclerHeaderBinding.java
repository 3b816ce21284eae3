package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for a layout whose root LinearLayout holds a RecyclerView that is not kept as a field. */
public final class RecyclerHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * The RecyclerView argument is required but not stored, so callers cannot reach the list
     * through this binding.
     */
    public RecyclerHeaderBinding(@NonNull LinearLayout root,
                                 @NonNull RecyclerView accessibilityView) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

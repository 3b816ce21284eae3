package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for a layout whose root LinearLayout holds a RecyclerView that is not kept as a field. */
public final class RecyclerFooterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * The RecyclerView is taken only to match the layout and is dropped; the list is not reachable
     * from this binding.
     */
    public RecyclerFooterBinding(@NonNull LinearLayout root,
                                 @NonNull RecyclerView accessibilityView) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for a layout whose root LinearLayout holds a RecyclerView that is not kept as a field. */
public final class RecyclerPlainBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * The RecyclerView is taken but not stored, so no list reference survives in this binding.
     */
    public RecyclerPlainBinding(@NonNull LinearLayout root,
                                @NonNull RecyclerView accessibilityView) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

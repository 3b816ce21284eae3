package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for a layout whose root LinearLayout holds a RecyclerView. */
public final class RecyclerRootBinding implements ViewBinding {

    /**
     * getRoot() returns this layout; the list field is the only child kept.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView list;

    /**
     * list is the layout's RecyclerView, so callers set its adapter and layout manager.
     */
    public RecyclerRootBinding(@NonNull LinearLayout root,
                               @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

/*
 * Binds R.layout.recycler_root, a LinearLayout root holding a RecyclerView under R.id.list. The
 * inflate overloads inflate that resource and call bind. bind needs the list to exist and
 * otherwise throws a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/** Binding for a layout whose root LinearLayout holds a RecyclerView. */
public final class RecyclerRootBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView list;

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

    @NonNull
    public static RecyclerRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with parent but not attaching lets the root take layout params from parent while
     * still returning the root; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static RecyclerRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerRootBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById returns null if no view below rootView has R.id.list. A view of
            // another class under that ID fails with ClassCastException on assignment.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            return new RecyclerRootBinding((LinearLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

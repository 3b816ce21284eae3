/*
 * Binds the relative_row layout: a RelativeLayout root holding one RecyclerView under
 * R.id.itemRecyclerView. inflate creates the layout and passes its root to bind. bind either
 * builds the binding or throws a NullPointerException with the resource name of that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for a relative layout holding a list.
 */
public final class RelativeRowBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView itemRecyclerView;

    /**
     * The recycler argument is kept as a field beside rootView.
     */
    public RelativeRowBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.itemRecyclerView = recycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the return value is the layout root. A non-null parent provides
        // layout params and then receives the view through addView.
        View root = inflater.inflate(R.layout.relative_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemRecyclerView;
            RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemRecyclerView == null) {
                break missingId;
            }
            // With a single required child, the labeled block only ever breaks for
            // itemRecyclerView. The RelativeLayout cast can still throw ClassCastException if the
            // root is another type.
            return new RelativeRowBinding((RelativeLayout) rootView, itemRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

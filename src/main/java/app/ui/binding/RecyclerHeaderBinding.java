/*
 * Binds a layout from R.layout.recycler_header whose LinearLayout root must contain a RecyclerView
 * under R.id.accessibilityView. bind checks for that child and throws with its resource name if it
 * is absent; the finished holder exposes only the root.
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

/** Binding for a layout whose root LinearLayout holds a RecyclerView that is not kept as a field. */
public final class RecyclerHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public RecyclerHeaderBinding(@NonNull LinearLayout root,
                                 @NonNull RecyclerView accessibilityView) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived layout params
        // and returns the new root itself; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.recycler_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Even though no field keeps the RecyclerView, this lookup still makes it mandatory: a layout
     * without R.id.accessibilityView throws here instead of returning a binding.
     */
    @NonNull
    public static RecyclerHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.accessibilityView;
            RecyclerView accessibilityView = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityView == null) {
                break missingId;
            }
            return new RecyclerHeaderBinding((LinearLayout) rootView, accessibilityView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

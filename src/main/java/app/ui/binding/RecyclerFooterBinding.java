/*
 * Binds a layout whose LinearLayout root must contain a RecyclerView under R.id.recyclerViewLib.
 * The inflate overloads inflate R.layout.recycler_footer and hand the new root to bind. bind finds
 * the RecyclerView, throws with its resource name if it is absent, and otherwise builds the
 * holder.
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

/** Binding for a layout whose root LinearLayout holds a RecyclerView kept as a field. */
public final class RecyclerFooterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerViewLib;

    /**
     * The RecyclerView is kept as a field.
     */
    public RecyclerFooterBinding(@NonNull LinearLayout root,
                                 @NonNull RecyclerView accessibilityView) {
        this.root = root;
        this.recyclerViewLib = accessibilityView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: with attachToParent true, parent must be non-null, since addView is called on
     * it. The view returned by inflate with attachToRoot false is the new root, not parent, so
     * bind receives the right view.
     */
    @NonNull
    public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the single required child. If it is missing, the break leaves id set to this
            // value for the message below.
            id = R.id.recyclerViewLib;
            RecyclerView recyclerViewLib = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLib == null) {
                break missingId;
            }
            return new RecyclerFooterBinding((LinearLayout) rootView, recyclerViewLib);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

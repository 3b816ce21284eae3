/*
 * Keeps typed references to the views of the button_info_row layout, so callers reach them without
 * repeated id lookups. Both inflate methods build the view tree and hand its root to bind. bind
 * finds each required child by id, wraps the included list section in its own
 * RecyclerTextPairBinding and passes the results to the constructor. getRoot returns the same
 * LinearLayout that bind received, so a binding and its view tree stay paired one to one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ButtonInfoRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialTextView emptyLayout;

    /**
     * A nested binding rather than a bare View: bind finds the include's root by id and then lets
     * RecyclerTextPairBinding.bind resolve the children inside it.
     */
    @NonNull
    public final RecyclerTextPairBinding includeList;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Every argument is assigned to a field below.
     */
    public ButtonInfoRowBinding(
        @NonNull LinearLayout rootView,
        @NonNull MaterialButton button,
        @NonNull MaterialTextView textView,
        @NonNull RecyclerTextPairBinding recyclerPair,
        @NonNull RecyclerView recyclerView
    ) {
        rootLayout = rootView;
        this.confirmButton = button;
        this.emptyLayout = textView;
        this.includeList = recyclerPair;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ButtonInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root sits outside any container, and
        // the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonInfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach, so it returns the layout's own root, not the
        // parent, and bind gets the view it expects. A non-null parent still supplies layout
        // params for that root. When attachToParent is true, parent must be non-null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.button_info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonInfoRowBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before it searches, so a null result breaks out with id holding
        // exactly the missing view's id. For example, if confirmButton and emptyLayout are found
        // but includeList is not, the exception names includeList and recyclerView is never
        // searched.
        missingId: {
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            MaterialTextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.includeList;
            View includeList = ViewBindings.findChildViewById(rootView, id);
            if (includeList == null) {
                break missingId;
            }
            // Any exception thrown inside the nested bind passes straight out, before recyclerView
            // is looked up.
            RecyclerTextPairBinding binding_includeList = RecyclerTextPairBinding.bind(includeList);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException even when every child was found.
            return new ButtonInfoRowBinding((LinearLayout) rootView, confirmButton, emptyLayout, binding_includeList, recyclerView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view instead of printing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

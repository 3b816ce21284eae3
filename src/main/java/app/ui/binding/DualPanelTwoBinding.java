/*
 * Binds the dual_panel_two layout, whose LinearLayout root holds two included sections. inflate
 * builds the tree and passes its root to bind. bind finds each include by id, lets
 * CardActionsBinding.bind and RefreshListBinding.bind resolve the views inside them, and then
 * builds this object with both nested bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class DualPanelTwoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CardActionsBinding leftPanel;

    @NonNull
    public final RefreshListBinding listLayout;

    public DualPanelTwoBinding(
        @NonNull LinearLayout rootView,
        @NonNull CardActionsBinding leftSection,
        @NonNull RefreshListBinding rightSection
    ) {
        rootLayout = rootView;
        leftPanel = leftSection;
        this.listLayout = rightSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DualPanelTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the root detached, so the caller must place
        // getRoot() into a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualPanelTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag given to the inflater is false so that bind receives the layout root
        // itself. Attaching happens through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dual_panel_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualPanelTwoBinding bind(@NonNull View rootView) {
        int id;
        // The id stored before each search is the one the exception reports after a break.
        // leftPanel is found and bound first, so a failure inside CardActionsBinding.bind surfaces
        // before listLayout is ever searched.
        missingId: {
            id = R.id.leftPanel;
            View leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }
            CardActionsBinding binding_leftPanel = CardActionsBinding.bind(leftPanel);
            id = R.id.listLayout;
            View listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            RefreshListBinding binding_listLayout = RefreshListBinding.bind(listLayout);
            // Casting needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DualPanelTwoBinding((LinearLayout) rootView, binding_leftPanel, binding_listLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

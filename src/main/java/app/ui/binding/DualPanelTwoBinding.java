package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has the same shape as DualPanelBinding, with a root plus left and right nested bindings.
 */
public final class DualPanelTwoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CardActionsBinding leftPanel;

    @NonNull
    public final RefreshListBinding rightPanel;

    /**
     * The left and right bindings are stored as given. Each one keeps its own root view.
     */
    public DualPanelTwoBinding(
        @NonNull LinearLayout rootView,
        @NonNull CardActionsBinding leftSection,
        @NonNull RefreshListBinding rightSection
    ) {
        rootLayout = rootView;
        leftPanel = leftSection;
        rightPanel = rightSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

/*
 * Wraps a LinearLayout root with two nested bindings. The leftSection argument becomes
 * dateRangeFilter, a CardActionsBinding, and rightSection becomes listView, a RefreshListBinding.
 * No lookup code exists here, so the caller builds both parts before constructing this.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CardActionsBinding dateRangeFilter;

    @NonNull
    public final RefreshListBinding listView;

    public DualPanelBinding(
        @NonNull LinearLayout rootView,
        @NonNull CardActionsBinding leftSection,
        @NonNull RefreshListBinding rightSection
    ) {
        rootLayout = rootView;
        this.dateRangeFilter = leftSection;
        this.listView = rightSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

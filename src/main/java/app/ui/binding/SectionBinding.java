package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Root plus an inner content layout and one action button; both layouts are LinearLayout, so do
 * not mix up root and contentLayout.
 */
public final class SectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final MaterialButton actionButton;

    public SectionBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull MaterialButton actionButton
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    /**
     * Returns the outer layout, not contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

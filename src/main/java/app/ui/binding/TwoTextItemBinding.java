/*
 * Keeps two MaterialTextViews next to the LinearLayout root through its constructor, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/** Binding for a layout whose root LinearLayout holds two MaterialTextViews. */
public final class TwoTextItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * Both text parameters share one type, so passing them in swapped order compiles but exchanges
     * titleText and valueText.
     */
    public TwoTextItemBinding(@NonNull LinearLayout root,
                              @NonNull MaterialTextView titleText,
                              @NonNull MaterialTextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

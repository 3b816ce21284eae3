package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Four same-typed texts; the shape matches StatsRowBinding and QuadTextBinding but the types are
 * distinct.
 */
public final class FourTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialTextView firstText;
    @NonNull public final MaterialTextView secondText;
    @NonNull public final MaterialTextView thirdText;
    @NonNull public final MaterialTextView fourthText;

    /**
     * Argument order alone decides which text lands in which field.
     */
    public FourTextRowBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText,
            @NonNull MaterialTextView thirdText,
            @NonNull MaterialTextView fourthText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Returns the outer layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Four same-typed texts, structured exactly like FourTextRowBinding yet a separate type.
 */
public final class QuadTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialTextView firstText;
    @NonNull public final MaterialTextView secondText;
    @NonNull public final MaterialTextView thirdText;
    @NonNull public final MaterialTextView fourthText;

    /**
     * A reordered call compiles and shows each value in the wrong text view.
     */
    public QuadTextBinding(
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

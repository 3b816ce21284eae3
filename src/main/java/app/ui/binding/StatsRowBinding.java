/*
 * Holds a LinearLayout root and four MaterialTextViews, taking them in the constructor in the
 * order firstText to fourthText and keeping them as final public fields. Nothing is inflated or
 * searched here; the caller supplies the views, and getRoot returns the LinearLayout so the row
 * can be used as one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class StatsRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialTextView firstText;
    @NonNull public final MaterialTextView secondText;
    @NonNull public final MaterialTextView thirdText;
    @NonNull public final MaterialTextView fourthText;

    public StatsRowBinding(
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

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

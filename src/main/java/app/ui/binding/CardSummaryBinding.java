/*
 * Stores a MaterialCardView root with three MaterialTextViews, set once in the constructor from
 * the arguments in order firstText, secondText, thirdText. Nothing is inflated or searched in this
 * class, so callers supply ready views, and getRoot returns the card that contains them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardSummaryBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull public final MaterialTextView firstText;
    @NonNull public final MaterialTextView secondText;
    @NonNull public final MaterialTextView thirdText;

    public CardSummaryBinding(
            @NonNull MaterialCardView root,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText,
            @NonNull MaterialTextView thirdText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

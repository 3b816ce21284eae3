/*
 * Keeps a MaterialCardView root and three MaterialTextView children as final public fields, filled
 * by the constructor in the order root, firstText, secondText, thirdText. No lookup happens here:
 * the caller must find the views and pass them in, and getRoot returns the card as the layout's
 * top view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardInfoBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull public final MaterialTextView firstText;
    @NonNull public final MaterialTextView secondText;
    @NonNull public final MaterialTextView thirdText;

    public CardInfoBinding(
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

/*
 * Pairs a card root with two text views, one stored as titleText and one as subtitleText, and
 * returns the card from getRoot. The constructor is the only way in, so callers pass views they
 * have already found under that card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardTwoTextBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    public CardTwoTextBinding(
        @NonNull MaterialCardView rootCard,
        @NonNull MaterialTextView titleLabel,
        @NonNull MaterialTextView subtitleLabel
    ) {
        cardView = rootCard;
        titleText = titleLabel;
        subtitleText = subtitleLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }

}

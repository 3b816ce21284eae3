/*
 * Groups a card root with a drawee image view and a caption text, and reports the card as the
 * root. There is no bind or inflate here, so whoever constructs it must pass views that already
 * belong to that card's tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardImageBinding2 implements ViewBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final MaterialTextView captionText;

    public CardImageBinding2(
        @NonNull MaterialCardView rootCard,
        @NonNull SimpleDraweeView imageDraweeView,
        @NonNull MaterialTextView captionLabel
    ) {
        cardView = rootCard;
        imageView = imageDraweeView;
        captionText = captionLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }

}

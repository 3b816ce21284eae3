/*
 * Groups a MaterialCardView root with the SimpleDraweeView image and MaterialTextView text it
 * holds, kept as final public fields. The constructor receives views found elsewhere, and getRoot
 * hands back the card so it can be placed as the layout's top view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull public final SimpleDraweeView image;
    @NonNull public final MaterialTextView text;

    public CardImageBinding(
            @NonNull MaterialCardView root,
            @NonNull SimpleDraweeView image,
            @NonNull MaterialTextView text
    ) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

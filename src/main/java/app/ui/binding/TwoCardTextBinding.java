/*
 * Keeps a MaterialTextView and a second MaterialCardView next to the MaterialCardView root through
 * its constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Binding for a layout whose root MaterialCardView holds a MaterialTextView and a second card. */
public final class TwoCardTextBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final MaterialCardView secondCard;

    /**
     * Stores the views as given. Both card arguments share a type, so passing them in swapped
     * order compiles but makes the inner card the root.
     */
    public TwoCardTextBinding(@NonNull MaterialCardView root,
                              @NonNull MaterialTextView label,
                              @NonNull MaterialCardView secondCard) {
        this.root = root;
        this.label = label;
        this.secondCard = secondCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

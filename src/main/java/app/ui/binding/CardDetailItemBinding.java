/*
 * Serves only as a holder: its sole constructor stores five child views, getRoot hands back the
 * outer LinearLayout, and it performs no lookups of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a layout whose root LinearLayout holds a MaterialCardView, an icon, two
 * MaterialTextViews and an inner LinearLayout row.
 */
public final class CardDetailItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * A second LinearLayout, separate from root; getRoot never returns this one.
     */
    @NonNull
    public final LinearLayout detailRow;

    @NonNull
    public final MaterialTextView detailText;

    /**
     * Takes the views in the order the fields are declared and stores them with no checks beyond
     * the parameter types. Swapping the two MaterialTextView arguments therefore compiles but
     * exchanges titleText and detailText.
     */
    public CardDetailItemBinding(@NonNull LinearLayout root,
                                 @NonNull MaterialCardView card,
                                 @NonNull ImageView icon,
                                 @NonNull MaterialTextView titleText,
                                 @NonNull LinearLayout detailRow,
                                 @NonNull MaterialTextView detailText) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
        this.detailRow = detailRow;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

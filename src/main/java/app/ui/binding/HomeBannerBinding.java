package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The widest binding here: two buttons, a constraint container, an animation, three texts and a
 * footer, all final and non-null.
 */
public final class HomeBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialButton primaryButton;
    @NonNull public final MaterialButton secondaryButton;
    @NonNull public final ConstraintLayout container;
    @NonNull public final LottieAnimationView animation;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialTextView subtitleText;
    @NonNull public final MaterialTextView detailText;
    @NonNull public final LinearLayout footer;

    /**
     * Nine arguments of repeated types; the three texts and the two buttons can be swapped without
     * any compile error, so keep the order.
     */
    public HomeBannerBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull ConstraintLayout container,
            @NonNull LottieAnimationView animation,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView detailText,
            @NonNull LinearLayout footer
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.animation = animation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footer = footer;
    }

    /**
     * Returns the outer LinearLayout, not the inner container or footer, which are separate
     * children.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

/*
 * Binds the home_banner layout: a LinearLayout root with two MaterialButtons, a ConstraintLayout
 * container, a LottieAnimationView, three MaterialTextViews and a footer LinearLayout. inflate
 * creates the tree and passes it to bind, which locates all eight children by id in a fixed order
 * and throws on the first one absent. Once built, every field refers to a view under root, and
 * getRoot returns that root for setting as content or adding to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class HomeBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialButton downloadButton;
    @NonNull public final MaterialButton cancelButton;
    @NonNull public final ConstraintLayout container;
    @NonNull public final LottieAnimationView animation;
    @NonNull public final MaterialTextView versionTextView;
    @NonNull public final MaterialTextView descriptionTextView;
    @NonNull public final MaterialTextView downloadTextView;
    @NonNull public final LinearLayout footer;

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
        // Parameters map by position rather than name: primaryButton becomes downloadButton,
        // secondaryButton cancelButton, and the title, subtitle and detail texts become
        // versionTextView, descriptionTextView and downloadTextView.
        this.downloadButton = primaryButton;
        this.cancelButton = secondaryButton;
        this.container = container;
        this.animation = animation;
        this.versionTextView = titleText;
        this.descriptionTextView = subtitleText;
        this.downloadTextView = detailText;
        this.footer = footer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent for layout parameters only; attaching is left to the addView
        // below so it happens at most once.
        View root = inflater.inflate(R.layout.home_banner, parent, false);
        // parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Before each lookup id is set to the id being searched, so when findChildViewById
            // returns null the break exits with id naming that view; a layout without cancelButton
            // fails with R.id.cancelButton and the later six children are not searched.
            id = R.id.downloadButton;
            MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.container;
            // findChildViewById is generic, so the declared type sets the expected class; a child
            // with this id of another type fails with a ClassCastException rather than the
            // missing-view error.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }
            id = R.id.versionTextView;
            MaterialTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
            if (versionTextView == null) {
                break missingId;
            }
            id = R.id.descriptionTextView;
            MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }
            id = R.id.downloadTextView;
            MaterialTextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
            if (downloadTextView == null) {
                break missingId;
            }
            // footer is looked up last, so it is only checked once the other seven children have
            // been found.
            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // The argument order here must match the constructor's positional mapping above.
            return new HomeBannerBinding((LinearLayout) rootView, downloadButton, cancelButton, container, animation, versionTextView, descriptionTextView, downloadTextView, footer);
        }
        // Resolves the integer id to its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds R.layout.slider_panel, whose LinearLayout root must contain eleven views looked up by ID.
 * Either inflate overload inflates the resource and passes the root to bind. bind finds the eleven
 * children in order, throws with the resource name of the first absent one, and otherwise builds
 * the holder through the constructor. All fields are final and set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Binding for a layout whose root LinearLayout holds two Sliders, several icons, an image,
 * two MaterialTextViews and a MaterialButton.
 */
public final class SliderPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView decreaseFontImageView;

    @NonNull
    public final ImageView increaseFontImageView;

    /**
     * fontSlider and displaySlider are both Sliders; bind tells them apart only by ID, so each
     * must keep its own ID in the layout.
     */
    @NonNull
    public final Slider fontSlider;

    @NonNull
    public final Slider displaySlider;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final ImageView decreaseDisplayImageView;

    @NonNull
    public final ImageView increaseDisplayImageView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Parameter names differ from field names. iconLeft and iconRight become decreaseFontImageView
     * and increaseFontImageView, slider and secondSlider become fontSlider and displaySlider,
     * arrowIcon and closeIcon become decreaseDisplayImageView and increaseDisplayImageView, and
     * actionButton becomes saveButton. Five ImageView parameters share one type, so swapping two
     * compiles but exchanges their fields.
     */
    public SliderPanelBinding(@NonNull LinearLayout root,
                              @NonNull ImageView iconLeft,
                              @NonNull ImageView iconRight,
                              @NonNull Slider slider,
                              @NonNull Slider secondSlider,
                              @NonNull ImageView badgeIcon,
                              @NonNull SimpleDraweeView avatarImage,
                              @NonNull ImageView arrowIcon,
                              @NonNull ImageView closeIcon,
                              @NonNull MaterialTextView titleText,
                              @NonNull MaterialButton actionButton,
                              @NonNull MaterialTextView subtitleText) {
        this.root = root;
        this.decreaseFontImageView = iconLeft;
        this.increaseFontImageView = iconRight;
        this.fontSlider = slider;
        this.displaySlider = secondSlider;
        this.badgeIcon = badgeIcon;
        this.avatarImage = avatarImage;
        this.decreaseDisplayImageView = arrowIcon;
        this.increaseDisplayImageView = closeIcon;
        this.titleText = titleText;
        this.saveButton = actionButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SliderPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since addView is called
     * on it.
     */
    @NonNull
    public static SliderPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root rather than parent;
        // attaching, if requested, happens separately afterwards.
        View root = inflater.inflate(R.layout.slider_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the constructor's argument order and stop at the first missing ID. For
     * example, if displaySlider and saveButton were both absent, only displaySlider would be
     * named, since the search never reaches saveButton.
     */
    @NonNull
    public static SliderPanelBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the error path can read the failed ID.
        int id;
        missingId: {
            id = R.id.decreaseFontImageView;
            ImageView decreaseFontImageView = ViewBindings.findChildViewById(rootView, id);
            if (decreaseFontImageView == null) {
                break missingId;
            }
            id = R.id.increaseFontImageView;
            ImageView increaseFontImageView = ViewBindings.findChildViewById(rootView, id);
            if (increaseFontImageView == null) {
                break missingId;
            }
            id = R.id.fontSlider;
            // findChildViewById takes its type from this Slider variable, so a different widget
            // class under R.id.fontSlider fails with ClassCastException here rather than taking
            // the missing-view path.
            Slider fontSlider = ViewBindings.findChildViewById(rootView, id);
            if (fontSlider == null) {
                break missingId;
            }
            id = R.id.displaySlider;
            Slider displaySlider = ViewBindings.findChildViewById(rootView, id);
            if (displaySlider == null) {
                break missingId;
            }
            id = R.id.badgeIcon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.decreaseDisplayImageView;
            ImageView decreaseDisplayImageView = ViewBindings.findChildViewById(rootView, id);
            if (decreaseDisplayImageView == null) {
                break missingId;
            }
            id = R.id.increaseDisplayImageView;
            ImageView increaseDisplayImageView = ViewBindings.findChildViewById(rootView, id);
            if (increaseDisplayImageView == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // Reached only when all eleven locals are non-null. The root is cast to LinearLayout
            // last, so a root of another type fails after every lookup has succeeded.
            return new SliderPanelBinding((LinearLayout) rootView, decreaseFontImageView, increaseFontImageView, fontSlider, displaySlider, badgeIcon, avatarImage, decreaseDisplayImageView, increaseDisplayImageView, titleText, saveButton, subtitleText);
        }
        // getResourceName turns the failed ID into its package:type/entry name for the message,
        // and it throws Resources.NotFoundException itself if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

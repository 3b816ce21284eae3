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

/**
 * Binding for a layout whose root LinearLayout holds two Sliders, several icons, an image,
 * two MaterialTextViews and a MaterialButton.
 */
public final class SliderPanelBinding implements ViewBinding {

    /**
     * Every view below is a descendant of this root; getRoot() returns it and nothing else.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    /**
     * The two sliders are separate widgets, and nothing here links their values, so any sync
     * between them must be done by the caller.
     */
    @NonNull
    public final Slider slider;

    @NonNull
    public final Slider secondSlider;

    @NonNull
    public final ImageView badgeIcon;

    /**
     * avatarImage is a SimpleDraweeView, so images go through that image library's loading rather
     * than a plain ImageView setter.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Twelve views of the same few types are passed by position, so swapping two arguments of
     * equal type, such as the two sliders or two text views, compiles but wires the wrong views.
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
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.slider = slider;
        this.secondSlider = secondSlider;
        this.badgeIcon = badgeIcon;
        this.avatarImage = avatarImage;
        this.arrowIcon = arrowIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

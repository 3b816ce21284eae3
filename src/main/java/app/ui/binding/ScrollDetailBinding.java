/*
 * Binds a detail screen whose root is a NestedScrollView holding a title text, a drawee image and
 * three LinearLayout sections, two of which have a text view. Only bind is provided, so callers
 * inflate the layout themselves and pass its root. bind finds each child in turn and throws for
 * the first missing one. Otherwise it builds the binding, and getRoot then returns the scroll
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

public final class ScrollDetailBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * thirdText is declared before thirdLayout, but the constructor and bind take thirdLayout
     * first; field order does not affect wiring.
     */
    @NonNull
    public final MaterialTextView thirdText;

    @NonNull
    public final LinearLayout thirdLayout;

    /**
     * The argument order is the one bind uses: datePanel becomes firstLayout, dateLabel becomes
     * firstText, detailPanel becomes secondLayout, resultPanel becomes thirdLayout and resultLabel
     * becomes thirdText. The three LinearLayouts share a type, so swapping any two compiles
     * silently.
     */
    public ScrollDetailBinding(
        @NonNull NestedScrollView containerView,
        @NonNull MaterialTextView title,
        @NonNull SimpleDraweeView artwork,
        @NonNull LinearLayout datePanel,
        @NonNull MaterialTextView dateLabel,
        @NonNull LinearLayout detailPanel,
        @NonNull LinearLayout resultPanel,
        @NonNull MaterialTextView resultLabel
    ) {
        scrollView = containerView;
        titleText = title;
        imageView = artwork;
        firstLayout = datePanel;
        firstText = dateLabel;
        secondLayout = detailPanel;
        thirdLayout = resultPanel;
        this.thirdText = resultLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return scrollView;
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        int id;
        // Storing id before each lookup means a break leaves it naming the missing view. For
        // example, with titleText and imageView present but firstLayout absent, the exception
        // names firstLayout and later ids are not searched.
        missingId: {
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.imageView;
            // The lookup casts to SimpleDraweeView here, so a plain ImageView with this id throws
            // ClassCastException.
            SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.firstLayout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = R.id.firstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }
            id = R.id.thirdLayout;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }
            id = R.id.thirdText;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            // The root must be a NestedScrollView, or the cast throws ClassCastException.
            return new ScrollDetailBinding((NestedScrollView) rootView, titleText, imageView, firstLayout, firstText, secondLayout, thirdLayout, thirdText);
        }
        // The missing id is converted to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

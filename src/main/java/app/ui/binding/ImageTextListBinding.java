package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * One image and three texts under a LinearLayout root; fields are final and expected non-null as
 * annotated.
 */
public final class ImageTextListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final SimpleDraweeView image;
    @NonNull public final MaterialTextView firstText;
    @NonNull public final MaterialTextView secondText;
    @NonNull public final MaterialTextView thirdText;

    /**
     * Order matters for the three same-typed texts; a swap shows the wrong value with no compile
     * error.
     */
    public ImageTextListBinding(
            @NonNull LinearLayout root,
            @NonNull SimpleDraweeView image,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText,
            @NonNull MaterialTextView thirdText
    ) {
        this.root = root;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Returns the outer LinearLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

/*
 * Binds the image_text_list layout: a LinearLayout root with a SimpleDraweeView and three
 * MaterialTextViews. inflate creates the views and hands the root to bind, which looks the four
 * children up by id, image first, and throws naming the first id it cannot find. A returned
 * binding therefore has every field filled.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ImageTextListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final SimpleDraweeView image;
    @NonNull public final MaterialTextView firstText;
    @NonNull public final MaterialTextView secondText;
    @NonNull public final MaterialTextView thirdText;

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

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and attaching off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so layout parameters come from parent while the single addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.image_text_list, parent, false);
        // A true flag with a null parent is not allowed, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup so the shared failure path after the block knows which
            // view was absent; with image missing, none of the texts is searched and the message
            // names R.id.image.
            id = R.id.image;
            // The declared SimpleDraweeView type fixes the expected class; a view of another class
            // under this id causes a ClassCastException instead of the missing-view message.
            SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.firstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.secondText;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.thirdText;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed; the root must be a LinearLayout for the
            // cast.
            return new ImageTextListBinding((LinearLayout) rootView, image, firstText, secondText, thirdText);
        }
        // Converts the numeric id to a resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Groups a LinearLayout root with a SimpleDraweeView image, a MaterialTextView title and a
 * RecyclerView, each stored as a final public field by the constructor. No lookup happens here;
 * the caller must supply views already found, and getRoot returns the LinearLayout that contains
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ResultListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final SimpleDraweeView image;
    @NonNull public final MaterialTextView title;
    @NonNull public final RecyclerView recycler;

    public ResultListBinding(
            @NonNull LinearLayout root,
            @NonNull SimpleDraweeView image,
            @NonNull MaterialTextView title,
            @NonNull RecyclerView recycler
    ) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

/*
 * Keeps a LinearLayout root and an ImageView from the constructor as final public fields, with
 * getRoot returning the root; any other view in the row has to be reached through root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final ImageView image;

    public ImageRowBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView image,
            @NonNull RecyclerView recycler
    ) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

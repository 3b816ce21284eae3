package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two icons, a label and a RecyclerView under a LinearLayout root, all set once at
 * construction.
 */
public final class ListPanelBinding2 implements ViewBinding {

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Arguments run root, both icons, label, then recycler.
     */
    public ListPanelBinding2(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull MaterialTextView materialTextView, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.label = materialTextView;
        this.recycler = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

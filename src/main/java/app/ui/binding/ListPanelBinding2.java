/*
 * Binds a LinearLayout root holding two ImageViews, a MaterialTextView and a RecyclerView. bind
 * fetches them by id in that order inside a labeled block and constructs the binding only when all
 * four exist. Any absent view exits the block and throws an exception carrying that id's name.
 * There is no inflate method, so the root must be supplied by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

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

    @NonNull
    public static ListPanelBinding2 bind(@NonNull View rootView) {
        int id;
        // break missingId jumps straight past the return. Because id is updated before each
        // lookup, the name reported is the first view that came back null; for instance, the
        // recycler id is reported if only the recycler is absent.
        missingId: {
            id = R.id.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = R.id.label;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            // The cast happens after the lookups, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new ListPanelBinding2((LinearLayout) rootView, icon1, icon2, label, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

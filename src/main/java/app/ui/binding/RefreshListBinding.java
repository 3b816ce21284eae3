/*
 * Binds a layout whose root is a LottieAnimatorSwipeRefreshLayout and whose only required child is
 * a RecyclerView. inflate creates the tree from refresh_list and passes the root to bind, which
 * casts the root, finds the recycler, and then returns a binding or throws. SearchBarBinding2
 * holds an instance of this binding as its content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneren.kinglotto4d.R;
import com.evneren.kinglotto4d.common.view.LottieAnimatorSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final LottieAnimatorSwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    public RefreshListBinding(@NonNull LottieAnimatorSwipeRefreshLayout lottieAnimatorSwipeRefreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = lottieAnimatorSwipeRefreshLayout;
        this.recycler = recyclerView;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View view) {
        // Casting before the lookup means a root of the wrong type throws ClassCastException even
        // when the recycler is present.
        LottieAnimatorSwipeRefreshLayout lottieAnimatorSwipeRefreshLayout = (LottieAnimatorSwipeRefreshLayout) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
        if (recyclerView != null) {
            return new RefreshListBinding(lottieAnimatorSwipeRefreshLayout, recyclerView);
        }
        // With only one lookup, no id variable is kept; the recycler id is named directly in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can derive layout params; attachment, if
        // requested, happens on the next lines.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}

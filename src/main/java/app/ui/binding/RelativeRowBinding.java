package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a relative layout holding a list.
 */
public final class RelativeRowBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * The recycler argument is accepted but not stored, so callers cannot reach the list through
     * this binding; only rootView is kept.
     */
    public RelativeRowBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
    }

    /**
     * getRoot hands back the relative layout itself, fixed at construction.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

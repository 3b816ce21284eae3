package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of a list panel with a search input, two lists, header and footer layouts, and
 * two icons. All fields are final and non-null.
 */
public final class ListPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CustomSpinnerEditText searchInput;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final MaterialTextView countText;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    /**
     * Parameter order differs from field order. Each field takes the argument named in its
     * assignment below, so callers must pass views in this parameter order.
     */
    public ListPanelBinding(
        @NonNull LinearLayout rootView,
        @NonNull CustomSpinnerEditText searchView,
        @NonNull RecyclerView topRecycler,
        @NonNull RecyclerView bottomRecycler,
        @NonNull MaterialTextView countLabel,
        @NonNull LinearLayout headerView,
        @NonNull ConstraintLayout constraintRoot,
        @NonNull MaterialTextView emptyLabel,
        @NonNull ImageView leftIcon,
        @NonNull MaterialButton primaryButton,
        @NonNull ImageView rightIcon,
        @NonNull LinearLayout footerView
    ) {
        rootLayout = rootView;
        searchInput = searchView;
        firstList = topRecycler;
        secondList = bottomRecycler;
        // emptyText is set from countLabel. The mapping is by position, not by name.
        emptyText = countLabel;
        headerLayout = headerView;
        contentLayout = constraintRoot;
        // countText is set from emptyLabel. Keep this pairing if you rename either side.
        this.countText = emptyLabel;
        iconLeft = leftIcon;
        actionButton = primaryButton;
        iconRight = rightIcon;
        footerLayout = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

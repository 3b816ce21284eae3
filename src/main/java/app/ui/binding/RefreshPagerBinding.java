/*
 * Binds the fragment_refresh_pager layout, whose root is a LottieAnimatorSwipeRefreshLayout
 * holding two RecyclerViews, tabs, a ViewPager2, three LinearLayouts and two TextViews. inflate
 * builds the tree and hands its root to bind. bind resolves each id in turn, throws for the first
 * one missing, and otherwise passes the views to the constructor. getRoot returns the refresh
 * layout itself, not an inner container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evneren.kinglotto4d.common.view.LottieAnimatorSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class RefreshPagerBinding implements ViewBinding {

    @NonNull
    public final LottieAnimatorSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Arguments arrive in the order bind uses: the sixth, headerView, is the view found at
     * R.id.contentLayout, and the eighth, named contentLayout, is the view found at
     * R.id.resultLayout. Both are LinearLayouts, so swapping them compiles.
     */
    public RefreshPagerBinding(
        @NonNull LottieAnimatorSwipeRefreshLayout refreshView,
        @NonNull RecyclerView topRecycler,
        @NonNull LinearLayout emptyContainer,
        @NonNull TextView emptyLabel,
        @NonNull TabLayout inspectionTabs,
        @NonNull LinearLayout headerView,
        @NonNull RecyclerView bottomRecycler,
        @NonNull LinearLayout contentLayout,
        @NonNull TextView detailLabel,
        @NonNull ViewPager2 contentPager
    ) {
        refreshLayout = refreshView;
        listView = topRecycler;
        emptyLayout = emptyContainer;
        this.titleText = emptyLabel;
        tabLayout = inspectionTabs;
        // this. is needed because a parameter is also called contentLayout. The field receives
        // headerView, while the parameter of that name goes to resultLayout two lines below.
        this.contentLayout = headerView;
        secondList = bottomRecycler;
        // The bare name here is the parameter, not the field, so resultLayout gets the view bind
        // found at R.id.resultLayout.
        this.resultLayout = contentLayout;
        footerText = detailLabel;
        pager = contentPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return refreshLayout;
    }

    @NonNull
    public static RefreshPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false attach leave the root unattached; the caller adds getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Telling the inflater not to attach keeps the returned view equal to the layout root. A
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_refresh_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshPagerBinding bind(@NonNull View rootView) {
        int id;
        // The id is stored before each lookup, so a null result exits with id naming the missing
        // view. For example, if listView, emptyLayout and titleText exist but tabLayout does not,
        // the message names tabLayout and contentLayout onward is skipped.
        missingId: {
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.secondList;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }
            id = R.id.resultLayout;
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.pager;
            // The lookup is cast to ViewPager2 at this assignment, so a view with this id of
            // another class throws ClassCastException.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LottieAnimatorSwipeRefreshLayout; any
            // other root type throws ClassCastException.
            return new RefreshPagerBinding((LottieAnimatorSwipeRefreshLayout) rootView, listView, emptyLayout, titleText, tabLayout, contentLayout, secondList, resultLayout, footerText, pager);
        }
        // The missing id is turned into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

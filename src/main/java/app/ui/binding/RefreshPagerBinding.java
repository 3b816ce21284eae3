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

/**
 * Holds a swipe refresh root with two lists, an empty state, tabs, a footer and a ViewPager2.
 */
public final class RefreshPagerBinding implements ViewBinding {

    @NonNull
    public final LottieAnimatorSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The refresh layout passed first is the root that getRoot returns.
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
        emptyText = emptyLabel;
        tabLayout = inspectionTabs;
        // headerView becomes tabContainer, contentLayout becomes footerLayout, and detailLabel
        // becomes footerText. Names differ on the two sides, so keep this mapping when editing.
        tabContainer = headerView;
        secondList = bottomRecycler;
        footerLayout = contentLayout;
        footerText = detailLabel;
        pager = contentPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return refreshLayout;
    }

}

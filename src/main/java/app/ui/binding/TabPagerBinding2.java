package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a tab strip and a pager laid out inside one LinearLayout; all three references are fixed
 * at construction and never reassigned.
 */
public final class TabPagerBinding2 implements ViewBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Argument order is root, tabs, pager; callers must pass them in that order since all are
     * distinct types only by class.
     */
    public TabPagerBinding2(@NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.tabLayout = tabLayout;
        this.pager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

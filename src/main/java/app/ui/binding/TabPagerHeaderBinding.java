package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Tabs, a text and a pager under one layout; every child type differs, so the order is checked at
 * compile time.
 */
public final class TabPagerHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final MaterialTextView text;
    @NonNull public final ViewPager2 viewPager;

    /**
     * References are final; a new layout needs a new binding.
     */
    public TabPagerHeaderBinding(
            @NonNull LinearLayout root,
            @NonNull TabLayout tabLayout,
            @NonNull MaterialTextView text,
            @NonNull ViewPager2 viewPager
    ) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.text = text;
        this.viewPager = viewPager;
    }

    /**
     * Returns the outer layout, not the pager.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

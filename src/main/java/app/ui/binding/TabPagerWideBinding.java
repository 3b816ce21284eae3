/*
 * Holds a TabLayout and a ViewPager2 under a LinearLayout root. This class has no bind or inflate
 * method, so an instance is created only through the constructor from views the caller has already
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerWideBinding implements ViewBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The parameters come in the order root, tabLayout, pager, and each is stored without any
     * check.
     */
    public TabPagerWideBinding(@NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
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

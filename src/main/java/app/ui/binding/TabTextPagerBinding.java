package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a tab strip, a text label and a pager under a LinearLayout root.
 */
public final class TabTextPagerBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The label is passed between the tabs and the pager, so argument order differs from
     * TabPagerBinding2.
     */
    public TabTextPagerBinding(@NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout, @NonNull MaterialTextView materialTextView, @NonNull ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.tabLayout = tabLayout;
        this.label = materialTextView;
        this.pager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Binding for a layout whose root LinearLayout holds a TabLayout and a ViewPager2. */
public final class TabPagerBinding implements ViewBinding {

    /**
     * Returned by getRoot(); the tab strip and pager are its children, not separate roots.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The tabs and pager are only stored here; linking the tabs to the pager's pages is left to
     * the caller.
     */
    public TabPagerBinding(@NonNull LinearLayout root,
                           @NonNull TabLayout tabs,
                           @NonNull ViewPager2 pager) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

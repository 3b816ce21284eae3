package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Binding for a layout whose root LinearLayout holds an ImageView, a TabLayout and a ViewPager2. */
public final class TabImagePagerBinding implements ViewBinding {

    /**
     * getRoot() returns this layout, which holds the icon, tabs and pager.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The tabs and pager are only stored; attaching the tabs to the pager's pages is done by the
     * caller.
     */
    public TabImagePagerBinding(@NonNull LinearLayout root,
                                @NonNull ImageView icon,
                                @NonNull TabLayout tabs,
                                @NonNull ViewPager2 pager) {
        this.root = root;
        this.icon = icon;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

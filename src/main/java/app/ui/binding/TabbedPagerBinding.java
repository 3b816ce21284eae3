package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Combines a list, an image, a checkbox, tabs and a pager; each child has its own type, so a
 * misordered call fails to compile.
 */
public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final RecyclerView recycler;
    @NonNull public final ImageView image;
    @NonNull public final AppCompatCheckBox checkBox;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    /**
     * All six references are final, so rebinding means building a new instance from a fresh view
     * tree.
     */
    public TabbedPagerBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView recycler,
            @NonNull ImageView image,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager
    ) {
        this.root = root;
        this.recycler = recycler;
        this.image = image;
        this.checkBox = checkBox;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the outer layout, not the pager or the list.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

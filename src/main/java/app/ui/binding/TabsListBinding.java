package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Tabs, a list, a button and a pager; each type differs, so the compiler rejects a misordered
 * call.
 */
public final class TabsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final RecyclerView recycler;
    @NonNull public final MaterialButton button;
    @NonNull public final ViewPager2 viewPager;

    /**
     * All five references are final, so the binding is fixed to one view tree.
     */
    public TabsListBinding(
            @NonNull LinearLayout root,
            @NonNull TabLayout tabLayout,
            @NonNull RecyclerView recycler,
            @NonNull MaterialButton button,
            @NonNull ViewPager2 viewPager
    ) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.recycler = recycler;
        this.button = button;
        this.viewPager = viewPager;
    }

    /**
     * Returns the outer layout that contains the tabs and the pager.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

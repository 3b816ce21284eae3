/*
 * Binds R.layout.tab_pager, a LinearLayout root that must contain a TabLayout under R.id.tabLayout
 * and a ViewPager2 under R.id.viewPager. Both inflate overloads end in bind. bind finds the two
 * children, throws with the resource name of the first missing one, and otherwise casts the root
 * and builds the holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/** Binding for a layout whose root LinearLayout holds a TabLayout and a ViewPager2. */
public final class TabPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameters tabs and pager are stored as tabLayout and viewPager, and bind passes them in
     * that order.
     */
    public TabPagerBinding(@NonNull LinearLayout root,
                           @NonNull TabLayout tabs,
                           @NonNull ViewPager2 pager) {
        this.root = root;
        this.tabLayout = tabs;
        this.viewPager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null if attachToParent is true, as addView is called on it.
     * attachToRoot stays false so inflate returns the root, not parent.
     */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // Checked only once tabLayout is found, so a layout missing both views reports
            // tabLayout.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new TabPagerBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a LinearLayout root holding a TabLayout named tabs and a ViewPager2. inflate builds the
 * tab_pager2 layout and passes its root to bind. bind finds tabs, then pager, and either returns
 * the binding or throws naming whichever id is missing first. There is no text view in this
 * layout, and no wiring between the two widgets is done here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class TabPagerBinding2 implements ViewBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabs;

    /**
     * The TabLayout argument comes before the ViewPager2, matching the lookup order in bind.
     */
    public TabPagerBinding2(@NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.tabs = tabLayout;
        this.pager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies only layout params; root is always the inflated layout because
        // attachToRoot is false.
        View root = inflater.inflate(R.layout.tab_pager2, parent, false);
        if (attachToParent) {
            // Attaching to a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        int id;
        // Only two lookups run. A null tabs breaks out with id set to tabs, and a null pager
        // breaks out with id set to pager, so the message always names the view that failed.
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException at this cast, after both
            // children have been found.
            return new TabPagerBinding2((LinearLayout) rootView, tabs, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the tab_pager_header layout: a LinearLayout root containing a TabLayout, a
 * MaterialTextView and a ViewPager2. inflate builds the tree and calls bind, which looks the three
 * children up by id in that order and throws naming the first one not found, so a returned binding
 * has all three set. Nothing here links the tabs to the pager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class TabPagerHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final MaterialTextView text;
    @NonNull public final ViewPager2 viewPager;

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

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false so the addView below is the only place the root joins parent.
        View root = inflater.inflate(R.layout.tab_pager_header, parent, false);
        // Calling with true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each search; if tabLayout is missing the break exits at once
            // and the message names R.id.tabLayout.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.text;
            MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.viewPager;
            // The declared ViewPager2 type means a child of a different class under this id raises
            // a ClassCastException rather than the missing-view error.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // All three children exist here; the root must be a LinearLayout for the cast.
            return new TabPagerHeaderBinding((LinearLayout) rootView, tabLayout, text, viewPager);
        }
        // Resolves the stored id to its resource name so the exception says which child is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

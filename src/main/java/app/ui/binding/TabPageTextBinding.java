/*
 * Exposes the tab strip, a MaterialTextView and a ViewPager2 of a layout rooted at a LinearLayout.
 * inflate builds the tab_page_text layout and passes its root to bind. bind looks up tabLayout,
 * skipTextView and pager in that order, throws naming the first missing id, and otherwise returns
 * a binding holding all three views. Linking the tab strip to the pager happens outside this
 * class.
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

public final class TabPageTextBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView skipTextView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The constructor takes views in lookup order, with tabLayout first, skipTextView second and
     * pager last, which differs from the order the fields are declared in.
     */
    public TabPageTextBinding(@NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout, @NonNull MaterialTextView materialTextView, @NonNull ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.tabLayout = tabLayout;
        this.skipTextView = materialTextView;
        this.pager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TabPageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout itself; parent is consulted only
        // for layout params, and attaching is handled just below.
        View root = inflater.inflate(R.layout.tab_page_text, parent, false);
        if (attachToParent) {
            // attachToParent must be false when parent is null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPageTextBinding bind(@NonNull View rootView) {
        int id;
        // On each null result control leaves this block for the throw. Because id was updated just
        // before the lookup, a missing tabLayout is reported at once and neither of the other two
        // views is checked.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.skipTextView;
            MaterialTextView skipTextView = ViewBindings.findChildViewById(rootView, id);
            if (skipTextView == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // If the root is not a LinearLayout, this cast throws ClassCastException, and only
            // after all three lookups have succeeded.
            return new TabPageTextBinding((LinearLayout) rootView, tabLayout, skipTextView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

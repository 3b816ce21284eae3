/*
 * Binds the tabs_list layout: a LinearLayout root holding a TabLayout, a RecyclerView, a
 * MaterialButton and a ViewPager2. inflate creates the tree and passes it to bind, which looks up
 * the four children by id in the order tabLayout, recycler, proceedButton, viewPager and throws at
 * the first one absent. The constructor stores positional arguments, and getRoot returns the root
 * for display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class TabsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final RecyclerView recycler;
    @NonNull public final MaterialButton proceedButton;
    @NonNull public final ViewPager2 viewPager;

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
        // The button argument is kept as proceedButton.
        this.proceedButton = button;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TabsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so parent only shapes the layout parameters; the addView below is the
        // single attach.
        View root = inflater.inflate(R.layout.tabs_list, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each search first records its id, so the break carries the missing view's id out of
            // the block; without recycler, the message names R.id.recycler and proceedButton and
            // viewPager are not searched.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.proceedButton;
            MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // All four children were found; the root cast requires a LinearLayout at the top of
            // the layout.
            return new TabsListBinding((LinearLayout) rootView, tabLayout, recycler, proceedButton, viewPager);
        }
        // Converts the failed id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

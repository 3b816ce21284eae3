/*
 * Binds the tabbed_pager layout: a LinearLayout root with a RecyclerView, a close ImageView, an
 * AppCompatCheckBox, a TabLayout and a ViewPager2. inflate builds the tree and hands the root to
 * bind, which finds the five children by id in that order and throws on the first one absent. The
 * constructor maps its positional arguments onto the public fields, and getRoot returns the root
 * for placing on screen.
 */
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
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final RecyclerView recycler;
    @NonNull public final ImageView closeImageView;
    @NonNull public final AppCompatCheckBox doNotShowAnnouncementCheckBox;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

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
        // The image argument becomes closeImageView and checkBox becomes
        // doNotShowAnnouncementCheckBox.
        this.closeImageView = image;
        this.doNotShowAnnouncementCheckBox = checkBox;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given for layout parameters while attach is false, leaving the one attach to
        // the addView below.
        View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
        // This path calls addView, so parent cannot be null when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Before each lookup id takes the id being sought, so any break leaves it naming the
            // missing view; a layout lacking the check box fails with
            // R.id.doNotShowAnnouncementCheckBox after recycler and closeImageView were found, and
            // tabLayout and viewPager are not searched.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }
            id = R.id.doNotShowAnnouncementCheckBox;
            // The assignment casts to AppCompatCheckBox, so a view of another class under this id
            // throws ClassCastException.
            AppCompatCheckBox doNotShowAnnouncementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (doNotShowAnnouncementCheckBox == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // All five children exist here; the arguments follow the constructor's positional
            // order and the root must be a LinearLayout.
            return new TabbedPagerBinding((LinearLayout) rootView, recycler, closeImageView, doNotShowAnnouncementCheckBox, tabLayout, viewPager);
        }
        // Turns the id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

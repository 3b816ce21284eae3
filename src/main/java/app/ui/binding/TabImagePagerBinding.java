/*
 * Binds R.layout.tab_image_pager, a LinearLayout root with an ImageView, a TabLayout and a
 * ViewPager2, each required by ID. The inflate overloads inflate the resource and call bind. bind
 * looks up the three children in order, throws with the name of the first missing ID, and
 * otherwise builds the holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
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

/** Binding for a layout whose root LinearLayout holds an ImageView, a TabLayout and a ViewPager2. */
public final class TabImagePagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView infoImageView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The image parameter is named icon but is stored as infoImageView; bind passes the view found
     * under R.id.infoImageView.
     */
    public TabImagePagerBinding(@NonNull LinearLayout root,
                                @NonNull ImageView icon,
                                @NonNull TabLayout tabs,
                                @NonNull ViewPager2 pager) {
        this.root = root;
        this.infoImageView = icon;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TabImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Inflating against parent with
     * attachToRoot false gives the root layout params from parent and returns the root itself for
     * bind.
     */
    @NonNull
    public static TabImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_image_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if both tabs and pager are missing, the exception names tabs, because the
     * search stops at the first null.
     */
    @NonNull
    public static TabImagePagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.infoImageView;
            ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
            if (infoImageView == null) {
                break missingId;
            }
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
            // The LinearLayout cast happens only after all three lookups succeed.
            return new TabImagePagerBinding((LinearLayout) rootView, infoImageView, tabs, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

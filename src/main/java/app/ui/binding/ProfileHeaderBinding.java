/*
 * Binds a RelativeLayout header holding seven ConstraintLayout containers, six icons, six labels,
 * six plain views and one nested section that has its own binding. inflate builds the tree from
 * profile_header and forwards the root to bind. bind resolves twenty-six ids in a fixed sequence
 * inside a labeled block, and a null lookup breaks out to a single throw that names the id that
 * failed. When every lookup succeeds, the nested section is already wrapped in a LabelRowBinding
 * and the complete set goes to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ProfileHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout container1;

    @NonNull
    public final ConstraintLayout container2;

    @NonNull
    public final ConstraintLayout container3;

    @NonNull
    public final ConstraintLayout container4;

    @NonNull
    public final ConstraintLayout container5;

    @NonNull
    public final ConstraintLayout container6;

    @NonNull
    public final ConstraintLayout container7;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view; the section's views
     * are reached through that binding's own fields.
     */
    @NonNull
    public final LabelRowBinding profileSection;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * indicatorView and view2 through view6 are typed only as View, so calling any widget-specific
     * method on them requires a cast.
     */
    @NonNull
    public final View indicatorView;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    /**
     * The 27 parameters follow the lookup order in bind. container3 stands alone between the
     * second and third groups, while each other group lists its View, icon, container and label
     * together. Many arguments share a type and can be swapped silently, so direct callers must
     * copy this order exactly.
     */
    public ProfileHeaderBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull View view2, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout3, @NonNull View view3, @NonNull ImageView imageView3, @NonNull ConstraintLayout constraintLayout4, @NonNull TextView textView3, @NonNull View view4, @NonNull ImageView imageView4, @NonNull ConstraintLayout constraintLayout5, @NonNull TextView textView4, @NonNull View view5, @NonNull ImageView imageView5, @NonNull ConstraintLayout constraintLayout6, @NonNull TextView textView5, @NonNull LabelRowBinding labelRowBinding, @NonNull View view6, @NonNull ImageView imageView6, @NonNull ConstraintLayout constraintLayout7, @NonNull TextView textView6) {
        this.rootView = relativeLayout;
        this.indicatorView = view;
        this.icon1 = imageView;
        this.container1 = constraintLayout;
        this.label1 = textView;
        this.view2 = view2;
        this.icon2 = imageView2;
        this.container2 = constraintLayout2;
        this.label2 = textView2;
        this.container3 = constraintLayout3;
        this.view3 = view3;
        this.icon3 = imageView3;
        this.container4 = constraintLayout4;
        this.label3 = textView3;
        this.view4 = view4;
        this.icon4 = imageView4;
        this.container5 = constraintLayout5;
        this.label4 = textView4;
        this.view5 = view5;
        this.icon5 = imageView5;
        this.container6 = constraintLayout6;
        this.label5 = textView5;
        this.profileSection = labelRowBinding;
        this.view6 = view6;
        this.icon6 = imageView6;
        this.container7 = constraintLayout7;
        this.label6 = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the header is neither attached nor given parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, and parent serves only to derive layout params. Attaching
        // below keeps root pointing at the inflated header rather than at the parent.
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block to the throw after it, so the constructor is
        // reached only when all 26 lookups succeed.
        missingId: {
            id = R.id.indicatorView;
            View indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }
            id = R.id.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = R.id.container1;
            ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
            if (container1 == null) {
                break missingId;
            }
            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = R.id.container2;
            ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
            if (container2 == null) {
                break missingId;
            }
            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            // container3 is sought by itself between label2 and view3. From here on, each
            // container number runs one ahead of its icon and label; for example, icon3 and label3
            // are found alongside container4.
            id = R.id.container3;
            ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
            if (container3 == null) {
                break missingId;
            }
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.icon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }
            id = R.id.container4;
            ConstraintLayout container4 = ViewBindings.findChildViewById(rootView, id);
            if (container4 == null) {
                break missingId;
            }
            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.icon4;
            ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }
            id = R.id.container5;
            ConstraintLayout container5 = ViewBindings.findChildViewById(rootView, id);
            if (container5 == null) {
                break missingId;
            }
            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            id = R.id.icon5;
            ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }
            id = R.id.container6;
            ConstraintLayout container6 = ViewBindings.findChildViewById(rootView, id);
            if (container6 == null) {
                break missingId;
            }
            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }
            id = R.id.profileSection;
            // The section is found as a plain View and only then handed to LabelRowBinding.bind. A
            // null result here breaks out like every other lookup, but any exception thrown by
            // that bind call escapes directly, before view6 and the later ids are checked.
            View profileSection = ViewBindings.findChildViewById(rootView, id);
            if (profileSection == null) {
                break missingId;
            }
            LabelRowBinding binding_profileSection = LabelRowBinding.bind(profileSection);
            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            id = R.id.icon6;
            ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
            if (icon6 == null) {
                break missingId;
            }
            id = R.id.container7;
            ConstraintLayout container7 = ViewBindings.findChildViewById(rootView, id);
            if (container7 == null) {
                break missingId;
            }
            id = R.id.label6;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }
            // The RelativeLayout cast is the final step, so a root of another type raises
            // ClassCastException only after all 26 lookups have passed.
            return new ProfileHeaderBinding((RelativeLayout) rootView, indicatorView, icon1, container1, label1, view2, icon2, container2, label2, container3, view3, icon3, container4, label3, view4, icon4, container5, label4, view5, icon5, container6, label5, binding_profileSection, view6, icon6, container7, label6);
        }
        // If container5 is missing, id still holds that id and the message reads "Missing required
        // view with ID: <package>:id/container5".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

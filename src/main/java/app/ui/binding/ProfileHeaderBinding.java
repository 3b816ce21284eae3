package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds seven containers, six icons, six labels, six plain views and a nested included binding
 * under a RelativeLayout root.
 */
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
     * A child binding for an included layout, with its own root.
     */
    @NonNull
    public final IncludedLayoutBinding includedLayout;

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

    @NonNull
    public final View view1;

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
     * Arguments come grouped per row as view, icon, container, label, except the third row starts
     * with an extra container before its view, and the included binding comes before the last row.
     * Field numbers therefore drift from positions.
     */
    public ProfileHeaderBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull View view2, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout3, @NonNull View view3, @NonNull ImageView imageView3, @NonNull ConstraintLayout constraintLayout4, @NonNull TextView textView3, @NonNull View view4, @NonNull ImageView imageView4, @NonNull ConstraintLayout constraintLayout5, @NonNull TextView textView4, @NonNull View view5, @NonNull ImageView imageView5, @NonNull ConstraintLayout constraintLayout6, @NonNull TextView textView5, @NonNull IncludedLayoutBinding includedLayoutBinding, @NonNull View view6, @NonNull ImageView imageView6, @NonNull ConstraintLayout constraintLayout7, @NonNull TextView textView6) {
        this.rootView = relativeLayout;
        this.view1 = view;
        this.icon1 = imageView;
        this.container1 = constraintLayout;
        this.label1 = textView;
        this.view2 = view2;
        this.icon2 = imageView2;
        this.container2 = constraintLayout2;
        this.label2 = textView2;
        // container3 precedes view3, so container numbers run one ahead of the other numbers from
        // here on.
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
        // The included binding is assigned between the fifth and sixth row.
        this.includedLayout = includedLayoutBinding;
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
}

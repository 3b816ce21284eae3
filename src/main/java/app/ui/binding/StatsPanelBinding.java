package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds fourteen text labels and three icons under a LinearLayout root, all fixed at construction.
 */
public final class StatsPanelBinding implements ViewBinding {

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final MaterialTextView label1;

    @NonNull
    public final MaterialTextView label10;

    @NonNull
    public final MaterialTextView label11;

    @NonNull
    public final MaterialTextView label12;

    @NonNull
    public final MaterialTextView label13;

    @NonNull
    public final MaterialTextView label14;

    @NonNull
    public final MaterialTextView label2;

    @NonNull
    public final MaterialTextView label3;

    @NonNull
    public final MaterialTextView label4;

    @NonNull
    public final MaterialTextView label5;

    @NonNull
    public final MaterialTextView label6;

    @NonNull
    public final MaterialTextView label7;

    @NonNull
    public final MaterialTextView label8;

    @NonNull
    public final MaterialTextView label9;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Parameter order does not follow field numbering: the eleven labels come first, then icons
     * interleave with label12 to label14. Passing views positionally in field order would bind the
     * wrong views.
     */
    public StatsPanelBinding(@NonNull LinearLayout linearLayout, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5, @NonNull MaterialTextView materialTextView6, @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView8, @NonNull MaterialTextView materialTextView9, @NonNull MaterialTextView materialTextView10, @NonNull MaterialTextView materialTextView11, @NonNull ImageView imageView, @NonNull MaterialTextView materialTextView12, @NonNull ImageView imageView2, @NonNull MaterialTextView materialTextView13, @NonNull MaterialTextView materialTextView14, @NonNull ImageView imageView3) {
        this.rootView = linearLayout;
        this.label1 = materialTextView;
        this.label2 = materialTextView2;
        this.label3 = materialTextView3;
        this.label4 = materialTextView4;
        this.label5 = materialTextView5;
        this.label6 = materialTextView6;
        this.label7 = materialTextView7;
        this.label8 = materialTextView8;
        this.label9 = materialTextView9;
        this.label10 = materialTextView10;
        this.label11 = materialTextView11;
        // icon1 sits between label11 and label12 in the argument list, not with the other icons.
        this.icon1 = imageView;
        this.label12 = materialTextView12;
        this.icon2 = imageView2;
        this.label13 = materialTextView13;
        this.label14 = materialTextView14;
        this.icon3 = imageView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

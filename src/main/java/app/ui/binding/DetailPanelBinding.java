package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds nineteen labels plus an inner LinearLayout panel under a separate LinearLayout root.
 */
public final class DetailPanelBinding implements ViewBinding {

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
    public final MaterialTextView label15;

    @NonNull
    public final MaterialTextView label16;

    @NonNull
    public final MaterialTextView label17;

    @NonNull
    public final MaterialTextView label18;

    @NonNull
    public final MaterialTextView label19;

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

    /**
     * Distinct from rootView; it is a nested container passed separately.
     */
    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The inner panel is the twelfth argument, after label10, so labels 11 to 19 follow it.
     * Positional callers must keep that split.
     */
    public DetailPanelBinding(@NonNull LinearLayout linearLayout, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5, @NonNull MaterialTextView materialTextView6, @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView8, @NonNull MaterialTextView materialTextView9, @NonNull MaterialTextView materialTextView10, @NonNull LinearLayout linearLayout2, @NonNull MaterialTextView materialTextView11, @NonNull MaterialTextView materialTextView12, @NonNull MaterialTextView materialTextView13, @NonNull MaterialTextView materialTextView14, @NonNull MaterialTextView materialTextView15, @NonNull MaterialTextView materialTextView16, @NonNull MaterialTextView materialTextView17, @NonNull MaterialTextView materialTextView18, @NonNull MaterialTextView materialTextView19) {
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
        // panel is assigned between label10 and label11, matching the argument order.
        this.panel = linearLayout2;
        this.label11 = materialTextView11;
        this.label12 = materialTextView12;
        this.label13 = materialTextView13;
        this.label14 = materialTextView14;
        this.label15 = materialTextView15;
        this.label16 = materialTextView16;
        this.label17 = materialTextView17;
        this.label18 = materialTextView18;
        this.label19 = materialTextView19;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed access to a LinearLayout panel of fourteen MaterialTextViews and three ImageViews.
 * bind resolves seventeen ids in a fixed order inside a labeled block. The first null lookup
 * breaks out to a throw that names the missing id, and only a full set of views reaches the
 * constructor. There is no inflate method, so the caller supplies a root that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

public final class StatsPanelBinding implements ViewBinding {

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView keypadCollapseKeyboardImageView;

    @NonNull
    public final MaterialTextView label1;

    @NonNull
    public final MaterialTextView label10;

    /**
     * labelPound, labelStar and labelNext are read from the underscore ids label_pound, label_star
     * and label_next. Renaming a field or an id means updating the matching lookup in bind.
     */
    @NonNull
    public final MaterialTextView labelPound;

    @NonNull
    public final MaterialTextView labelStar;

    @NonNull
    public final MaterialTextView label13;

    @NonNull
    public final MaterialTextView labelNext;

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
     * The constructor arguments follow the lookup order, which places the three ImageViews among
     * the labels: after labelPound, after labelStar, and last. All fourteen labels share one type,
     * so a misplaced argument compiles silently.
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
        this.labelPound = materialTextView11;
        this.icon1 = imageView;
        this.labelStar = materialTextView12;
        this.icon2 = imageView2;
        this.label13 = materialTextView13;
        this.labelNext = materialTextView14;
        this.keypadCollapseKeyboardImageView = imageView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StatsPanelBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and a null result breaks out of this block. For example, a
        // missing label4 leaves id at label4, skips the remaining thirteen lookups, and goes
        // straight to the throw.
        missingId: {
            id = R.id.label1;
            MaterialTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = R.id.label2;
            MaterialTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = R.id.label3;
            MaterialTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = R.id.label4;
            MaterialTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            id = R.id.label5;
            MaterialTextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }
            id = R.id.label6;
            MaterialTextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }
            id = R.id.label7;
            MaterialTextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }
            id = R.id.label8;
            MaterialTextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }
            id = R.id.label9;
            MaterialTextView label9 = ViewBindings.findChildViewById(rootView, id);
            if (label9 == null) {
                break missingId;
            }
            id = R.id.label10;
            MaterialTextView label10 = ViewBindings.findChildViewById(rootView, id);
            if (label10 == null) {
                break missingId;
            }
            // The local and field are named in camelCase while the id uses an underscore.
            id = R.id.label_pound;
            MaterialTextView labelPound = ViewBindings.findChildViewById(rootView, id);
            if (labelPound == null) {
                break missingId;
            }
            id = R.id.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = R.id.label_star;
            MaterialTextView labelStar = ViewBindings.findChildViewById(rootView, id);
            if (labelStar == null) {
                break missingId;
            }
            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = R.id.label13;
            MaterialTextView label13 = ViewBindings.findChildViewById(rootView, id);
            if (label13 == null) {
                break missingId;
            }
            id = R.id.label_next;
            MaterialTextView labelNext = ViewBindings.findChildViewById(rootView, id);
            if (labelNext == null) {
                break missingId;
            }
            // This is the last lookup; once it succeeds, the root is cast and the binding is
            // built.
            id = R.id.keypadCollapseKeyboardImageView;
            ImageView keypadCollapseKeyboardImageView = ViewBindings.findChildViewById(rootView, id);
            if (keypadCollapseKeyboardImageView == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here, after all
            // seventeen children have been found.
            return new StatsPanelBinding((LinearLayout) rootView, label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, labelPound, icon1, labelStar, icon2, label13, labelNext, keypadCollapseKeyboardImageView);
        }
        // The message uses the resource name of the failing id, for example "Missing required view
        // with ID: <package>:id/label_star".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a layout of nineteen MaterialTextView labels and a nested LinearLayout panel under a
 * LinearLayout root. inflate creates the tree from the detail_panel layout and passes its root
 * straight to bind. bind resolves every child by id and either returns a fully populated binding
 * or throws for the first absent id. Every field is final and set once in the constructor, so a
 * binding always reflects the views that existed when bind ran.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The panel LinearLayout sits between label10 and label11 in this parameter list, matching the
     * lookup order in bind rather than the field order. All labels share one type, so a misplaced
     * argument compiles silently and binds the wrong view.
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

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root gets no layout params derived from a parent and is
        // not attached anywhere, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested. Passing parent only
        // lets the inflater build layout params that suit it. Attaching separately below keeps
        // root equal to the inflated layout itself, because inflating with attach set to true
        // would return the parent instead.
        View root = inflater.inflate(R.layout.detail_panel, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; in that case parent must be non-null,
            // otherwise this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw with id still set to the view that was missing.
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
            // panel is looked up from the root just like the labels, so a label nested inside it
            // is still found by its own id without going through the panel field.
            id = R.id.panel;
            LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }
            id = R.id.label11;
            MaterialTextView label11 = ViewBindings.findChildViewById(rootView, id);
            if (label11 == null) {
                break missingId;
            }
            id = R.id.label12;
            MaterialTextView label12 = ViewBindings.findChildViewById(rootView, id);
            if (label12 == null) {
                break missingId;
            }
            id = R.id.label13;
            MaterialTextView label13 = ViewBindings.findChildViewById(rootView, id);
            if (label13 == null) {
                break missingId;
            }
            id = R.id.label14;
            MaterialTextView label14 = ViewBindings.findChildViewById(rootView, id);
            if (label14 == null) {
                break missingId;
            }
            id = R.id.label15;
            MaterialTextView label15 = ViewBindings.findChildViewById(rootView, id);
            if (label15 == null) {
                break missingId;
            }
            id = R.id.label16;
            MaterialTextView label16 = ViewBindings.findChildViewById(rootView, id);
            if (label16 == null) {
                break missingId;
            }
            id = R.id.label17;
            MaterialTextView label17 = ViewBindings.findChildViewById(rootView, id);
            if (label17 == null) {
                break missingId;
            }
            id = R.id.label18;
            MaterialTextView label18 = ViewBindings.findChildViewById(rootView, id);
            if (label18 == null) {
                break missingId;
            }
            id = R.id.label19;
            MaterialTextView label19 = ViewBindings.findChildViewById(rootView, id);
            if (label19 == null) {
                break missingId;
            }
            // The root is cast last. If the layout's root is not a LinearLayout, this throws
            // ClassCastException even though every child was found.
            return new DetailPanelBinding((LinearLayout) rootView, label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, panel, label11, label12, label13, label14, label15, label16, label17, label18, label19);
        }
        // Resolves the failing id to its "package:type/entry" name. For example, a missing label7
        // produces "Missing required view with ID: <package>:id/label7".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

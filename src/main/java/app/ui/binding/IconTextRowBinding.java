/*
 * Gives typed access to a row of three ImageViews and two MaterialTextViews under a LinearLayout
 * root. bind checks the children in the order icon1, label1, icon2, label2, icon3, and records
 * which id it is on so that a missing view can be reported by name. Only a complete set of views
 * produces an instance. There is no inflate method, so callers inflate the layout themselves and
 * pass its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.kinglotto4d.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextRowBinding implements ViewBinding {

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final MaterialTextView label1;

    @NonNull
    public final MaterialTextView label2;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The parameters alternate icons and labels in the order bind finds them, unlike the field
     * order. Swapping two ImageView or two MaterialTextView arguments compiles but binds the wrong
     * views.
     */
    public IconTextRowBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull MaterialTextView materialTextView, @NonNull ImageView imageView2, @NonNull MaterialTextView materialTextView2, @NonNull ImageView imageView3) {
        this.rootView = linearLayout;
        this.icon1 = imageView;
        this.label1 = materialTextView;
        this.icon2 = imageView2;
        this.label2 = materialTextView2;
        this.icon3 = imageView3;
    }

    @NonNull
    public static IconTextRowBinding bind(@NonNull View view) {
        int id = R.id.icon1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon1);
        if (imageView != null) {
            id = R.id.label1;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.label1);
            if (materialTextView != null) {
                // The root is cast after label1 is found but before icon2 is sought, so a wrong
                // root type raises ClassCastException before the remaining lookups run.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.icon2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon2);
                if (imageView2 != null) {
                    id = R.id.label2;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.label2);
                    if (materialTextView2 != null) {
                        id = R.id.icon3;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon3);
                        if (imageView3 != null) {
                            return new IconTextRowBinding(linearLayout, imageView, materialTextView, imageView2, materialTextView2, imageView3);
                        }
                    }
                }
            }
        }
        // id holds the last id attempted. If icon2 is absent, the message names icon2's resource,
        // for example "Missing required view with ID: <package>:id/icon2".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds an existing view whose root is a LinearLayout holding a contentLayout LinearLayout and an
 * okButton. bind finds both by id and returns a binding, or throws naming the first one missing;
 * there is no inflate, so the caller must supply an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

public final class SectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final MaterialButton okButton;

    public SectionBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull MaterialButton actionButton
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        // The actionButton argument is stored as okButton.
        this.okButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each search so the error path reports the missing child; with
            // contentLayout absent, okButton is never searched.
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.okButton;
            MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }
            // The root cast needs the view's top to be a LinearLayout.
            return new SectionBinding((LinearLayout) rootView, contentLayout, okButton);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

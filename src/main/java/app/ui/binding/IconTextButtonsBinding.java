/*
 * Binds the icon_text_buttons layout, a LinearLayout root with an ImageView icon, a title,
 * positive and negative MaterialButtons and a footer text. inflate builds the tree and then calls
 * bind, which finds the five children by id in the order icon, title, positiveButton,
 * negativeButton, footerText and throws on the first one missing. The constructor just stores the
 * views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class IconTextButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final ImageView icon;
    @NonNull public final MaterialTextView title;
    @NonNull public final MaterialButton positiveButton;
    @NonNull public final MaterialButton negativeButton;
    @NonNull public final MaterialTextView footerText;

    public IconTextButtonsBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView icon,
            @NonNull MaterialTextView title,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull MaterialTextView footerText
    ) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        // The first button passed in is kept as positiveButton and the second as negativeButton,
        // so callers must keep that order.
        this.positiveButton = firstButton;
        this.negativeButton = secondButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static IconTextButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root has no container and no layout
        // parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here even when requested; the addView below does it once, and parent is
        // given only so the inflater can build layout parameters.
        View root = inflater.inflate(R.layout.icon_text_buttons, parent, false);
        // This branch calls addView on parent, so a true flag with a null parent is not allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextButtonsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so a break leaves id equal to the missing view's
        // id; if title is missing, the message names R.id.title and neither button nor the footer
        // is searched.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.positiveButton;
            MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.negativeButton;
            MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.footerText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // All five children were found; the cast requires the layout's top view to be a
            // LinearLayout.
            return new IconTextButtonsBinding((LinearLayout) rootView, icon, title, positiveButton, negativeButton, footerText);
        }
        // getResourceName turns the id into its readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

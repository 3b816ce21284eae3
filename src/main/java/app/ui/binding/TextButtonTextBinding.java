/*
 * Binds the dialog_referral_user layout: a LinearLayout root with a MaterialTextView, a
 * MaterialButton and a second MaterialTextView. inflate builds the tree and calls bind, which
 * finds the three children by id in that order and throws naming the first one missing, so a
 * returned binding has all fields set. The constructor stores views by position, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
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

public final class TextButtonTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialTextView firstText;
    @NonNull public final MaterialButton changeAffiliateGroupButton;
    @NonNull public final MaterialTextView secondText;

    public TextButtonTextBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialButton button,
            @NonNull MaterialTextView secondText
    ) {
        this.root = root;
        this.firstText = firstText;
        // The button argument is stored as changeAffiliateGroupButton.
        this.changeAffiliateGroupButton = button;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TextButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters while attach stays false; the addView below does the
        // one attach.
        View root = inflater.inflate(R.layout.dialog_referral_user, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextButtonTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the error path names the missing view; if the button
            // is absent, the message names R.id.changeAffiliateGroupButton and secondText is not
            // searched.
            id = R.id.firstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.changeAffiliateGroupButton;
            MaterialButton changeAffiliateGroupButton = ViewBindings.findChildViewById(rootView, id);
            if (changeAffiliateGroupButton == null) {
                break missingId;
            }
            id = R.id.secondText;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the cast needs the layout's top view to
            // be a LinearLayout.
            return new TextButtonTextBinding((LinearLayout) rootView, firstText, changeAffiliateGroupButton, secondText);
        }
        // Resolves the id to its resource name so the exception identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

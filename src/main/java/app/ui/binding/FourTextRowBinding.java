/*
 * Binds the four_text_row layout, a LinearLayout that holds four MaterialTextViews. Both inflate
 * overloads end in bind, which fetches the texts by id in order firstText to fourthText and stops
 * at the first one it cannot find. The constructor only stores what it is given, so it also works
 * with views found elsewhere.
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

public final class FourTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialTextView firstText;
    @NonNull public final MaterialTextView secondText;
    @NonNull public final MaterialTextView thirdText;
    @NonNull public final MaterialTextView fourthText;

    public FourTextRowBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText,
            @NonNull MaterialTextView thirdText,
            @NonNull MaterialTextView fourthText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FourTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FourTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the inflater can create matching layout parameters, but attach stays
        // false and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.four_text_row, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourTextRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The labeled block lets every failed lookup jump to one shared error path; id always
            // holds the last id tried, so if thirdText is missing the message reports
            // R.id.thirdText and fourthText is never searched.
            id = R.id.firstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.secondText;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.thirdText;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.fourthText;
            MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed; the cast requires the layout's top view
            // to be a LinearLayout.
            return new FourTextRowBinding((LinearLayout) rootView, firstText, secondText, thirdText, fourthText);
        }
        // The numeric id becomes its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

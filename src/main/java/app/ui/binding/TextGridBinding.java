/*
 * Exposes only a LinearLayout root, through rootLayout and getRoot. The constructor takes that
 * root followed by thirteen MaterialTextView arguments, and none of those text views is reachable
 * from a field of this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextGridBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public TextGridBinding(
        @NonNull LinearLayout rootView,
        @NonNull MaterialTextView view,
        @NonNull MaterialTextView view2,
        @NonNull MaterialTextView view3,
        @NonNull MaterialTextView view4,
        @NonNull MaterialTextView view5,
        @NonNull MaterialTextView view6,
        @NonNull MaterialTextView view7,
        @NonNull MaterialTextView view8,
        @NonNull MaterialTextView view9,
        @NonNull MaterialTextView view10,
        @NonNull MaterialTextView view11,
        @NonNull MaterialTextView view12,
        @NonNull MaterialTextView view13
    ) {
        rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

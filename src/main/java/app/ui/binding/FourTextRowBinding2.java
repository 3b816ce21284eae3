/*
 * Holds a LinearLayout root and four text views, kept as firstText through fourthText in the order
 * they are passed. The constructor is the only way to fill them, and getRoot hands back the root
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class FourTextRowBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialTextView thirdText;

    @NonNull
    public final MaterialTextView fourthText;

    /**
     * Positions matter: firstTextView lands in firstText and so on through fourthText. Because
     * every text argument has the same type, a swapped call compiles and silently misplaces the
     * text.
     */
    public FourTextRowBinding2(
        @NonNull LinearLayout rootView,
        @NonNull MaterialTextView firstTextView,
        @NonNull MaterialTextView secondTextView,
        @NonNull MaterialTextView thirdTextView,
        @NonNull MaterialTextView fourthTextView
    ) {
        rootLayout = rootView;
        firstText = firstTextView;
        secondText = secondTextView;
        thirdText = thirdTextView;
        this.fourthText = fourthTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

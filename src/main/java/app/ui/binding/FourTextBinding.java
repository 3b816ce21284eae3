/*
 * Holds a LinearLayout root and four text views in fixed slots, firstText to fourthText. Only the
 * constructor fills them, and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class FourTextBinding implements ViewBinding {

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
     * All four text arguments share one type, so passing them in the wrong order still compiles
     * and only shows text in the wrong slot; slot n takes the nth text argument.
     */
    public FourTextBinding(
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

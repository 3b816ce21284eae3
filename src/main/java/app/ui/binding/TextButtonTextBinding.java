package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Two texts with a button between them; the texts share a type, so their order in the call
 * matters.
 */
public final class TextButtonTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull public final MaterialTextView firstText;
    @NonNull public final MaterialButton button;
    @NonNull public final MaterialTextView secondText;

    /**
     * Swapping firstText and secondText compiles without any warning.
     */
    public TextButtonTextBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialButton button,
            @NonNull MaterialTextView secondText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.button = button;
        this.secondText = secondText;
    }

    /**
     * Returns the outer row layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

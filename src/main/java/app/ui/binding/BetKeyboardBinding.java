package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomBetThreeKeyboard;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the bet keyboard layout, whose root is a {@code CustomBetThreeKeyboard};
 * only one ImageView and three MaterialTextViews of its children are kept as fields.
 */
public final class BetKeyboardBinding implements ViewBinding {

    /**
     * The root is the keyboard view itself, so getRoot() returns the CustomBetThreeKeyboard.
     */
    @NonNull
    public final CustomBetThreeKeyboard root;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final MaterialTextView multiplierText;

    @NonNull
    public final MaterialTextView totalText;

    /**
     * Twenty-one child views are required, but only deleteIcon, amountText, multiplierText and
     * totalText are stored; the digit and operator keys cannot be reached through this binding.
     */
    public BetKeyboardBinding(@NonNull CustomBetThreeKeyboard root,
                              @NonNull MaterialTextView decimalText,
                              @NonNull MaterialTextView digitOne,
                              @NonNull MaterialTextView digitTwo,
                              @NonNull MaterialTextView digitThree,
                              @NonNull MaterialTextView digitFour,
                              @NonNull MaterialTextView digitFive,
                              @NonNull MaterialTextView digitSix,
                              @NonNull MaterialTextView digitSeven,
                              @NonNull MaterialTextView digitEight,
                              @NonNull MaterialTextView digitNine,
                              @NonNull MaterialTextView digitZero,
                              @NonNull ImageView deleteIcon,
                              @NonNull MaterialTextView plusText,
                              @NonNull ImageView resetIcon,
                              @NonNull MaterialTextView amountText,
                              @NonNull MaterialTextView plusText2,
                              @NonNull MaterialTextView multiplierText,
                              @NonNull MaterialTextView totalText,
                              @NonNull MaterialTextView equalsText,
                              @NonNull MaterialTextView multiplyText,
                              @NonNull ImageView enterIcon) {
        this.root = root;
        this.deleteIcon = deleteIcon;
        this.amountText = amountText;
        this.multiplierText = multiplierText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

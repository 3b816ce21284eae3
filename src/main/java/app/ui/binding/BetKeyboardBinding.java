/*
 * Holds direct references to 21 child views of an already inflated keypad layout whose root is a
 * CustomBetThreeKeyboard: 18 MaterialTextViews and 3 ImageViews. The static bind method is the
 * entry point. It looks each child up by resource ID in a fixed order and throws on the first one
 * it cannot find; otherwise it casts the root and passes every view to the constructor. Beyond
 * these final fields the object keeps no state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomBetThreeKeyboard;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

/**
 * Binding for the bet keyboard layout, whose root is a {@code CustomBetThreeKeyboard};
 * only one ImageView and three MaterialTextViews of its children are kept as fields.
 */
public final class BetKeyboardBinding implements ViewBinding {

    @NonNull
    public final CustomBetThreeKeyboard root;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final MaterialTextView label11;

    @NonNull
    public final MaterialTextView label13;

    @NonNull
    public final MaterialTextView label14;

    @NonNull
    public final MaterialTextView labelStar;

    @NonNull
    public final MaterialTextView label2;

    @NonNull
    public final MaterialTextView label3;

    @NonNull
    public final MaterialTextView label4;

    @NonNull
    public final MaterialTextView label5;

    @NonNull
    public final MaterialTextView label6;

    @NonNull
    public final MaterialTextView label7;

    @NonNull
    public final MaterialTextView label8;

    @NonNull
    public final MaterialTextView label9;

    @NonNull
    public final MaterialTextView label10;

    @NonNull
    public final MaterialTextView label1;

    /**
     * Typed MaterialTextView to match the lookup of R.id.icon1 in bind, unlike icon2 and icon3,
     * which are ImageViews.
     */
    @NonNull
    public final MaterialTextView icon1;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final MaterialTextView label12;

    @NonNull
    public final MaterialTextView labelPound;

    @NonNull
    public final MaterialTextView labelNext;

    @NonNull
    public final ImageView keypadCollapseKeyboardImageView;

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
        this.icon2 = deleteIcon;
        this.label11 = amountText;
        this.label13 = multiplierText;
        this.label14 = totalText;
        this.labelStar = decimalText;
        this.label2 = digitOne;
        this.label3 = digitTwo;
        this.label4 = digitThree;
        this.label5 = digitFour;
        this.label6 = digitFive;
        this.label7 = digitSix;
        this.label8 = digitSeven;
        this.label9 = digitEight;
        this.label10 = digitNine;
        this.label1 = digitZero;
        this.icon1 = plusText;
        this.icon3 = resetIcon;
        this.label12 = plusText2;
        this.labelPound = equalsText;
        this.labelNext = multiplyText;
        this.keypadCollapseKeyboardImageView = enterIcon;
    }

    /**
     * Returns the same object bind received as rootView, typed as View as the ViewBinding
     * interface requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Precondition: every required ID must exist below rootView. Lookups run in a fixed order and
     * the first null ends the search; if label2 and label9 were both absent, the exception would
     * name label2, since label9 is never reached. The root is cast only after all 21 children are
     * found, so a root of the wrong type fails with a ClassCastException instead of the
     * missing-view message.
     */
    @NonNull
    public static BetKeyboardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup just failed.
        int id;
        // Every break jumps past the return to the error path below. The block itself can only end
        // in that return, so the error path runs only when a view is missing.
        missingId: {
            // The lookup order here is exactly the constructor's argument order, which keeps the
            // two in step when a view is added or removed.
            id = R.id.label_star;
            // findChildViewById returns null rather than throwing when no view under rootView has
            // this ID, and each null check relies on that.
            MaterialTextView labelStar = ViewBindings.findChildViewById(rootView, id);
            if (labelStar == null) {
                break missingId;
            }
            id = R.id.label2;
            MaterialTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = R.id.label3;
            MaterialTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = R.id.label4;
            MaterialTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            id = R.id.label5;
            MaterialTextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }
            id = R.id.label6;
            MaterialTextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }
            id = R.id.label7;
            MaterialTextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }
            id = R.id.label8;
            MaterialTextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }
            id = R.id.label9;
            MaterialTextView label9 = ViewBindings.findChildViewById(rootView, id);
            if (label9 == null) {
                break missingId;
            }
            id = R.id.label10;
            MaterialTextView label10 = ViewBindings.findChildViewById(rootView, id);
            if (label10 == null) {
                break missingId;
            }
            id = R.id.label1;
            MaterialTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            // Each generic lookup takes its type from the variable it is assigned to. If the
            // layout holds a different widget class under one of these IDs, for example a text
            // view under icon2, the failure is a ClassCastException on this line, not the
            // missing-view message.
            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = R.id.icon1;
            MaterialTextView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = R.id.icon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }
            id = R.id.label11;
            MaterialTextView label11 = ViewBindings.findChildViewById(rootView, id);
            if (label11 == null) {
                break missingId;
            }
            id = R.id.label12;
            MaterialTextView label12 = ViewBindings.findChildViewById(rootView, id);
            if (label12 == null) {
                break missingId;
            }
            id = R.id.label13;
            MaterialTextView label13 = ViewBindings.findChildViewById(rootView, id);
            if (label13 == null) {
                break missingId;
            }
            id = R.id.label14;
            MaterialTextView label14 = ViewBindings.findChildViewById(rootView, id);
            if (label14 == null) {
                break missingId;
            }
            id = R.id.label_pound;
            MaterialTextView labelPound = ViewBindings.findChildViewById(rootView, id);
            if (labelPound == null) {
                break missingId;
            }
            id = R.id.label_next;
            MaterialTextView labelNext = ViewBindings.findChildViewById(rootView, id);
            if (labelNext == null) {
                break missingId;
            }
            id = R.id.keypadCollapseKeyboardImageView;
            ImageView keypadCollapseKeyboardImageView = ViewBindings.findChildViewById(rootView, id);
            if (keypadCollapseKeyboardImageView == null) {
                break missingId;
            }
            return new BetKeyboardBinding((CustomBetThreeKeyboard) rootView, labelStar, label2, label3, label4, label5, label6, label7, label8, label9, label10, label1, icon2, icon1, icon3, label11, label12, label13, label14, labelPound, labelNext, keypadCollapseKeyboardImageView);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name so the message names the missing view, and it throws
        // Resources.NotFoundException itself if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The resulting NullPointerException message is the fixed prefix followed by that name,
        // whose entry part would be label2 in the example above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

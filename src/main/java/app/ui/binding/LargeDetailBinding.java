package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a layout whose root LinearLayout holds three inner LinearLayout rows, fifteen
 * MaterialTextViews and four ImageViews.
 */
public final class LargeDetailBinding implements ViewBinding {

    /**
     * getRoot() returns this outer layout; row2, row3 and row4 are inner rows, and there is no
     * row1 field.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final MaterialTextView labelOne;

    @NonNull
    public final MaterialTextView labelTwo;

    @NonNull
    public final MaterialTextView labelThree;

    @NonNull
    public final MaterialTextView labelFour;

    @NonNull
    public final MaterialTextView labelFive;

    @NonNull
    public final MaterialTextView labelSix;

    @NonNull
    public final MaterialTextView labelSeven;

    @NonNull
    public final MaterialTextView labelEight;

    @NonNull
    public final MaterialTextView labelNine;

    @NonNull
    public final MaterialTextView labelTen;

    /**
     * The four icons are spread among the labels and values in the argument order rather than
     * grouped together.
     */
    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final MaterialTextView valueOne;

    @NonNull
    public final MaterialTextView valueTwo;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final MaterialTextView valueThree;

    @NonNull
    public final MaterialTextView valueFour;

    @NonNull
    public final MaterialTextView valueFive;

    @NonNull
    public final LinearLayout row4;

    /**
     * Twenty-three arguments, most of them MaterialTextViews, are matched by position; one swapped
     * argument of the same type compiles and silently binds a label or value field to the wrong
     * view.
     */
    public LargeDetailBinding(@NonNull LinearLayout root,
                              @NonNull LinearLayout row2,
                              @NonNull MaterialTextView labelOne,
                              @NonNull MaterialTextView labelTwo,
                              @NonNull MaterialTextView labelThree,
                              @NonNull MaterialTextView labelFour,
                              @NonNull MaterialTextView labelFive,
                              @NonNull MaterialTextView labelSix,
                              @NonNull MaterialTextView labelSeven,
                              @NonNull MaterialTextView labelEight,
                              @NonNull MaterialTextView labelNine,
                              @NonNull MaterialTextView labelTen,
                              @NonNull ImageView iconOne,
                              @NonNull LinearLayout row3,
                              @NonNull MaterialTextView valueOne,
                              @NonNull MaterialTextView valueTwo,
                              @NonNull ImageView iconTwo,
                              @NonNull ImageView iconThree,
                              @NonNull ImageView iconFour,
                              @NonNull MaterialTextView valueThree,
                              @NonNull MaterialTextView valueFour,
                              @NonNull MaterialTextView valueFive,
                              @NonNull LinearLayout row4) {
        this.root = root;
        this.row2 = row2;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.iconOne = iconOne;
        this.row3 = row3;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.row4 = row4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

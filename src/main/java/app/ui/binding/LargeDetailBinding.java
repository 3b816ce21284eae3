/*
 * Holds the 23 child views of an already inflated layout whose root is a LinearLayout: four nested
 * LinearLayouts, fifteen MaterialTextViews and four ImageViews. The static bind method looks them
 * up by resource ID in declaration order and throws with the name of the first ID it cannot find;
 * otherwise it builds the holder through the constructor. Nothing is cached or recomputed
 * afterwards, and all fields are final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

/**
 * Binding for a layout whose root LinearLayout holds three inner LinearLayout rows, fifteen
 * MaterialTextViews and four ImageViews.
 */
public final class LargeDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * First of four nested LinearLayouts, none of which is the view returned by getRoot.
     */
    @NonNull
    public final LinearLayout row2;

    /**
     * labelOne to labelTen are ten separate MaterialTextViews. bind looks each one up on its own,
     * so every one of them must exist in the layout.
     */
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

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final LinearLayout row3;

    /**
     * valueOne to valueFive are split in argument order: valueOne and valueTwo precede the last
     * three icons, and valueThree to valueFive follow them.
     */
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

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Takes 24 views in the same order as the field declarations and stores them unchecked.
     * Fifteen parameters share the MaterialTextView type and four share ImageView, so swapping two
     * of them still compiles and silently exchanges the fields.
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
                              @NonNull LinearLayout row4, @NonNull LinearLayout contentLayout) {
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
        this.contentLayout = contentLayout;
    }

    /**
     * Returns the outer LinearLayout; the nested rows are reachable only through their own fields.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Precondition: every one of the 23 IDs must be found below rootView. The first missing ID
     * ends the search; for example, if both labelFive and valueThree were absent, only labelFive
     * would be reported, because the lookups stop there. The root is cast to LinearLayout only
     * after every child is found.
     */
    @NonNull
    public static LargeDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after a break can still read the ID
        // whose lookup failed.
        int id;
        // A break from anywhere in this block skips the return and continues at the error message;
        // the block has no other way to finish.
        missingId: {
            id = R.id.row2;
            // findChildViewById returns null when no view below rootView has the ID, and it infers
            // its return type from this variable. A view of another class under R.id.row2
            // therefore throws ClassCastException here rather than breaking.
            LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }
            id = R.id.labelOne;
            MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.labelTwo;
            MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }
            id = R.id.labelThree;
            MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }
            id = R.id.labelFour;
            MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }
            id = R.id.labelFive;
            MaterialTextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }
            id = R.id.labelSix;
            MaterialTextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }
            id = R.id.labelSeven;
            MaterialTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }
            id = R.id.labelEight;
            MaterialTextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }
            id = R.id.labelNine;
            MaterialTextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }
            id = R.id.labelTen;
            MaterialTextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }
            // This is the first ImageView lookup. From here the variable types change, so a layout
            // that uses a text view under an icon ID fails at this kind of line with a
            // ClassCastException.
            id = R.id.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }
            id = R.id.row3;
            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }
            id = R.id.valueOne;
            MaterialTextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }
            id = R.id.valueTwo;
            MaterialTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }
            id = R.id.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }
            id = R.id.iconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }
            id = R.id.iconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }
            id = R.id.valueThree;
            MaterialTextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }
            id = R.id.valueFour;
            MaterialTextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }
            id = R.id.valueFive;
            MaterialTextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }
            id = R.id.row4;
            LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }
            // contentLayout is checked last, so a layout missing only this view still runs all 22
            // earlier lookups before failing.
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // Reached only when all 23 locals are non-null. The argument list must keep the
            // constructor's order, with iconOne before row3 and the three remaining icons between
            // valueTwo and valueThree.
            return new LargeDetailBinding((LinearLayout) rootView, row2, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, iconOne, row3, valueOne, valueTwo, iconTwo, iconThree, iconFour, valueThree, valueFour, valueFive, row4, contentLayout);
        }
        // getResourceName converts the failing ID into its package:type/entry form so the message
        // names the view, and it throws Resources.NotFoundException if the ID is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException carrying the fixed prefix and that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

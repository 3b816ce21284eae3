/*
 * Binds the result_detail layout, a LinearLayout root with many text views, row layouts, cards,
 * dividers, buttons, RecyclerViews, a NestedScrollView and five included sections. inflate creates
 * the tree and passes its root to bind. bind looks up the ids one by one in a fixed order,
 * stopping at the first absent one with an exception. Each include is turned into its own nested
 * binding (LargeDetailBinding, RecyclerTextPairBinding, IconTextRowBinding, BetKeypadBinding,
 * BetToolbarBinding) as soon as its root is found. The resulting views go to the constructor in
 * one long positional call, and the constructor stores them in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ResultDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final MaterialTextView headerText;

    /**
     * Rows 1 to 6 each pair a LinearLayout with a MaterialTextView, except row 4, which has only a
     * layout field. Rows 7 and 8 have only text fields.
     */
    @NonNull
    public final LinearLayout row1Layout;

    @NonNull
    public final MaterialTextView row1Text;

    @NonNull
    public final LinearLayout row2Layout;

    @NonNull
    public final MaterialTextView row2Text;

    @NonNull
    public final LinearLayout row3Layout;

    @NonNull
    public final MaterialTextView row3Text;

    @NonNull
    public final LinearLayout row4Layout;

    @NonNull
    public final LinearLayout row5Layout;

    @NonNull
    public final MaterialTextView row5Text;

    @NonNull
    public final LinearLayout row6Layout;

    @NonNull
    public final MaterialTextView row6Text;

    @NonNull
    public final MaterialTextView row7Text;

    @NonNull
    public final MaterialTextView row8Text;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView summaryText;

    /**
     * A nested binding: bind finds the include's root at R.id.detailPanel and lets
     * LargeDetailBinding.bind resolve the views inside it.
     */
    @NonNull
    public final LargeDetailBinding detailPanel;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final LinearLayout footerStartLayout;

    @NonNull
    public final LinearLayout footerEndLayout;

    @NonNull
    public final MaterialCardView boxCardView;

    /**
     * Declared as plain View, so the lookup accepts any view class carrying this id.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final MaterialTextView rvTextView;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final MaterialCardView iBoxCardView;

    @NonNull
    public final MaterialTextView bigAmountTextView;

    /**
     * Also a plain View, like dividerOne, with no narrower type checked during bind.
     */
    @NonNull
    public final View dividerTwo;

    /**
     * Built by RecyclerTextPairBinding.bind from the include found at R.id.bottomPanel; bind
     * receives it as the recyclerPair constructor argument.
     */
    @NonNull
    public final RecyclerTextPairBinding bottomPanel;

    @NonNull
    public final MaterialCardView bottomCard;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final RecyclerView poolRecyclerView;

    @NonNull
    public final RecyclerView numberTypeRecyclerView;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final MaterialCardView rvCardView;

    @NonNull
    public final MaterialTextView smallAmountTextView;

    @NonNull
    public final MaterialTextView sideTextTwo;

    @NonNull
    public final LinearLayout sideLayout;

    /**
     * Built by IconTextRowBinding.bind from the include at R.id.sidePanel, and received as
     * totalSummaryRow in the constructor.
     */
    @NonNull
    public final IconTextRowBinding sidePanel;

    @NonNull
    public final MaterialTextView boxTextView;

    @NonNull
    public final MaterialTextView iBoxTextView;

    @NonNull
    public final LinearLayout betDateLayout;

    @NonNull
    public final LinearLayout numberSetParentLayout;

    /**
     * A plain View field, so bind accepts whatever view class carries R.id.providerView.
     */
    @NonNull
    public final View providerView;

    @NonNull
    public final MaterialCardView numberSetCardView;

    /**
     * The seven amount text views a1 through a6 plus abc are separate fields. bind looks them up
     * in that order, so the first one missing is the one reported.
     */
    @NonNull
    public final MaterialTextView a1AmountTextView;

    @NonNull
    public final MaterialTextView a2AmountTextView;

    @NonNull
    public final MaterialTextView a3AmountTextView;

    @NonNull
    public final MaterialTextView a4AmountTextView;

    @NonNull
    public final MaterialTextView a5AmountTextView;

    @NonNull
    public final MaterialTextView a6AmountTextView;

    @NonNull
    public final MaterialTextView abcAmountTextView;

    @NonNull
    public final MaterialButton betButton;

    @NonNull
    public final MaterialButton clearButton;

    /**
     * Built by BetKeypadBinding.bind from the R.id.keypadInclude root, one of the last lookups
     * bind performs.
     */
    @NonNull
    public final BetKeypadBinding keypadInclude;

    /**
     * Built by BetToolbarBinding.bind from the final include that bind searches.
     */
    @NonNull
    public final BetToolbarBinding toolbarInclude;

    /**
     * The parameter order must match the positional call at the end of bind, which passes the
     * views in lookup order. Many neighbouring parameters share a type: runs of MaterialTextViews,
     * LinearLayouts, MaterialCardViews, RecyclerViews, plain Views and MaterialButtons. Reordering
     * either list therefore still compiles but wires views to the wrong fields, and nothing at
     * runtime reports it. The earlier parameters are named differently from the fields they fill;
     * the assignments below give the mapping.
     */
    public ResultDetailBinding(
        @NonNull LinearLayout rootView,
        @NonNull MaterialTextView titleLabel,
        @NonNull LinearLayout infoLayout,
        @NonNull MaterialTextView infoText,
        @NonNull LinearLayout statusLayout,
        @NonNull MaterialTextView statusText,
        @NonNull LinearLayout methodLayout,
        @NonNull MaterialTextView methodText,
        @NonNull LinearLayout dateLayout,
        @NonNull MaterialTextView dateText,
        @NonNull LinearLayout accountLayout,
        @NonNull LinearLayout totalLayout,
        @NonNull MaterialTextView totalText,
        @NonNull LinearLayout referenceLayout,
        @NonNull MaterialTextView referenceText,
        @NonNull MaterialTextView typeText,
        @NonNull MaterialTextView amountText,
        @NonNull MaterialButton primaryButton,
        @NonNull MaterialTextView summaryLabel,
        @NonNull LargeDetailBinding largeDetail,
        @NonNull MaterialTextView footerLabel,
        @NonNull LinearLayout startLayout,
        @NonNull LinearLayout endLayout,
        @NonNull MaterialCardView headerCard,
        @NonNull View divider,
        @NonNull MaterialTextView bottomLabel,
        @NonNull MaterialButton secondaryButton,
        @NonNull MaterialCardView bodyCard,
        @NonNull MaterialTextView middleLabel,
        @NonNull View secondDivider,
        @NonNull NestedScrollView scrollContainer,
        @NonNull RecyclerTextPairBinding recyclerPair,
        @NonNull MaterialCardView footerCard,
        @NonNull LinearLayout contentLayout,
        @NonNull RecyclerView leftGrid,
        @NonNull RecyclerView rightGrid,
        @NonNull RecyclerView extraGrid,
        @NonNull View thirdDivider,
        @NonNull MaterialCardView sideCardView,
        @NonNull MaterialTextView firstFooterText,
        @NonNull MaterialTextView secondFooterText,
        @NonNull LinearLayout footerLayout,
        @NonNull IconTextRowBinding totalSummaryRow, @NonNull MaterialTextView boxTextView, @NonNull MaterialTextView iBoxTextView, @NonNull LinearLayout betDateLayout, @NonNull LinearLayout numberSetParentLayout, @NonNull View providerView, @NonNull MaterialCardView numberSetCardView, @NonNull MaterialTextView a1AmountTextView, @NonNull MaterialTextView a2AmountTextView, @NonNull MaterialTextView a3AmountTextView, @NonNull MaterialTextView a4AmountTextView, @NonNull MaterialTextView a5AmountTextView, @NonNull MaterialTextView a6AmountTextView, @NonNull MaterialTextView abcAmountTextView, @NonNull MaterialButton betButton, @NonNull MaterialButton clearButton, @NonNull BetKeypadBinding keypadInclude, @NonNull BetToolbarBinding toolbarInclude) {
        rootLayout = rootView;
        titleText = titleLabel;
        headerLayout = infoLayout;
        headerText = infoText;
        // The row fields come from differently named arguments: row1 from statusLayout and
        // statusText, row2 from methodLayout and methodText, row3 from dateLayout and dateText.
        // row4Layout comes from accountLayout, row5 from totalLayout and totalText, and row6 from
        // referenceLayout and referenceText.
        row1Layout = statusLayout;
        row1Text = statusText;
        row2Layout = methodLayout;
        row2Text = methodText;
        row3Layout = dateLayout;
        row3Text = dateText;
        row4Layout = accountLayout;
        row5Layout = totalLayout;
        row5Text = totalText;
        row6Layout = referenceLayout;
        row6Text = referenceText;
        // row7Text and row8Text take typeText and amountText, the sixteenth and seventeenth
        // arguments, which bind fills from R.id.row7Text and R.id.row8Text.
        row7Text = typeText;
        row8Text = amountText;
        // actionButton is the first MaterialButton argument and shareButton the second, named
        // primaryButton and secondaryButton; swapping them in a call would compile.
        actionButton = primaryButton;
        summaryText = summaryLabel;
        detailPanel = largeDetail;
        footerText = footerLabel;
        footerStartLayout = startLayout;
        footerEndLayout = endLayout;
        // The four card fields come from headerCard (boxCardView), bodyCard (iBoxCardView),
        // footerCard (bottomCard) and sideCardView (rvCardView).
        this.boxCardView = headerCard;
        dividerOne = divider;
        // rvTextView takes the argument named bottomLabel, and bigAmountTextView, two lines below,
        // takes middleLabel.
        this.rvTextView = bottomLabel;
        shareButton = secondaryButton;
        this.iBoxCardView = bodyCard;
        this.bigAmountTextView = middleLabel;
        dividerTwo = secondDivider;
        bottomPanel = recyclerPair;
        bottomCard = footerCard;
        // The parameter named contentLayout holds the view bind found at R.id.extraLayout.
        // leftGrid and rightGrid fill poolRecyclerView and numberTypeRecyclerView in that order.
        this.extraLayout = contentLayout;
        this.poolRecyclerView = leftGrid;
        this.numberTypeRecyclerView = rightGrid;
        dividerThree = thirdDivider;
        this.rvCardView = sideCardView;
        // smallAmountTextView and sideTextTwo take firstFooterText and secondFooterText in that
        // order. sideLayout takes footerLayout, and sidePanel takes totalSummaryRow.
        this.smallAmountTextView = firstFooterText;
        sideTextTwo = secondFooterText;
        sideLayout = footerLayout;
        sidePanel = totalSummaryRow;
        // From here on each parameter has the same name as its field, so this. is required. A bare
        // assignment would set the parameter and leave a final field unassigned, which does not
        // compile.
        this.boxTextView = boxTextView;
        this.iBoxTextView = iBoxTextView;
        this.betDateLayout = betDateLayout;
        this.numberSetParentLayout = numberSetParentLayout;
        this.providerView = providerView;
        this.numberSetCardView = numberSetCardView;
        this.a1AmountTextView = a1AmountTextView;
        this.a2AmountTextView = a2AmountTextView;
        this.a3AmountTextView = a3AmountTextView;
        this.a4AmountTextView = a4AmountTextView;
        this.a5AmountTextView = a5AmountTextView;
        this.a6AmountTextView = a6AmountTextView;
        this.abcAmountTextView = abcAmountTextView;
        this.betButton = betButton;
        this.clearButton = clearButton;
        this.keypadInclude = keypadInclude;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching leave the root detached; the caller adds getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view equal to the layout root that bind expects. A
        // non-null parent still supplies layout params. When attachToParent is true, parent must
        // be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.result_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so breaking out leaves id naming exactly the view
        // that was not found. For example, if every view up to row3Text exists but row4Layout is
        // absent, the exception names row4Layout and none of the later ids are searched. Lookups
        // run in the order written, so the first missing view in this order is the only one
        // reported.
        missingId: {
            id = R.id.titleText;
            // The generic lookup casts to the declared type at each assignment, so a view of
            // another class under one of these ids throws ClassCastException rather than yielding
            // null.
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.headerText;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.row1Layout;
            LinearLayout row1Layout = ViewBindings.findChildViewById(rootView, id);
            if (row1Layout == null) {
                break missingId;
            }
            id = R.id.row1Text;
            MaterialTextView row1Text = ViewBindings.findChildViewById(rootView, id);
            if (row1Text == null) {
                break missingId;
            }
            id = R.id.row2Layout;
            LinearLayout row2Layout = ViewBindings.findChildViewById(rootView, id);
            if (row2Layout == null) {
                break missingId;
            }
            id = R.id.row2Text;
            MaterialTextView row2Text = ViewBindings.findChildViewById(rootView, id);
            if (row2Text == null) {
                break missingId;
            }
            id = R.id.row3Layout;
            LinearLayout row3Layout = ViewBindings.findChildViewById(rootView, id);
            if (row3Layout == null) {
                break missingId;
            }
            id = R.id.row3Text;
            MaterialTextView row3Text = ViewBindings.findChildViewById(rootView, id);
            if (row3Text == null) {
                break missingId;
            }
            id = R.id.row4Layout;
            LinearLayout row4Layout = ViewBindings.findChildViewById(rootView, id);
            if (row4Layout == null) {
                break missingId;
            }
            id = R.id.row5Layout;
            LinearLayout row5Layout = ViewBindings.findChildViewById(rootView, id);
            if (row5Layout == null) {
                break missingId;
            }
            id = R.id.row5Text;
            MaterialTextView row5Text = ViewBindings.findChildViewById(rootView, id);
            if (row5Text == null) {
                break missingId;
            }
            id = R.id.row6Layout;
            LinearLayout row6Layout = ViewBindings.findChildViewById(rootView, id);
            if (row6Layout == null) {
                break missingId;
            }
            id = R.id.row6Text;
            MaterialTextView row6Text = ViewBindings.findChildViewById(rootView, id);
            if (row6Text == null) {
                break missingId;
            }
            id = R.id.row7Text;
            MaterialTextView row7Text = ViewBindings.findChildViewById(rootView, id);
            if (row7Text == null) {
                break missingId;
            }
            id = R.id.row8Text;
            MaterialTextView row8Text = ViewBindings.findChildViewById(rootView, id);
            if (row8Text == null) {
                break missingId;
            }
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.summaryText;
            MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.detailPanel;
            View detailPanel = ViewBindings.findChildViewById(rootView, id);
            if (detailPanel == null) {
                break missingId;
            }
            // The nested bind runs as soon as the include root is found. Any exception it throws
            // leaves immediately, before footerText and the rest are searched, so a problem inside
            // the detail panel hides later missing ids.
            LargeDetailBinding binding_detailPanel = LargeDetailBinding.bind(detailPanel);
            id = R.id.footerText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.footerStartLayout;
            LinearLayout footerStartLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerStartLayout == null) {
                break missingId;
            }
            id = R.id.footerEndLayout;
            LinearLayout footerEndLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerEndLayout == null) {
                break missingId;
            }
            id = R.id.boxCardView;
            MaterialCardView boxCardView = ViewBindings.findChildViewById(rootView, id);
            if (boxCardView == null) {
                break missingId;
            }
            id = R.id.dividerOne;
            // Typed as View, so any class with this id passes; only its absence breaks out.
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }
            id = R.id.rvTextView;
            MaterialTextView rvTextView = ViewBindings.findChildViewById(rootView, id);
            if (rvTextView == null) {
                break missingId;
            }
            id = R.id.shareButton;
            MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.iBoxCardView;
            MaterialCardView iBoxCardView = ViewBindings.findChildViewById(rootView, id);
            if (iBoxCardView == null) {
                break missingId;
            }
            id = R.id.bigAmountTextView;
            MaterialTextView bigAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (bigAmountTextView == null) {
                break missingId;
            }
            id = R.id.dividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }
            // A NestedScrollView with this id must exist; a view of another class throws
            // ClassCastException at this assignment.
            id = R.id.scrollContainer;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = R.id.bottomPanel;
            View bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }
            // Bound right after the include root is found. A failure inside
            // RecyclerTextPairBinding.bind passes out before bottomCard is checked.
            RecyclerTextPairBinding binding_bottomPanel = RecyclerTextPairBinding.bind(bottomPanel);
            id = R.id.bottomCard;
            MaterialCardView bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }
            id = R.id.extraLayout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }
            id = R.id.poolRecyclerView;
            RecyclerView poolRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (poolRecyclerView == null) {
                break missingId;
            }
            id = R.id.numberTypeRecyclerView;
            RecyclerView numberTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (numberTypeRecyclerView == null) {
                break missingId;
            }
            // Another required RecyclerView, searched after the two grid lists and before
            // dividerThree.
            id = R.id.extraGrid;
            RecyclerView extraGrid = ViewBindings.findChildViewById(rootView, id);
            if (extraGrid == null) {
                break missingId;
            }
            id = R.id.dividerThree;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }
            id = R.id.rvCardView;
            MaterialCardView rvCardView = ViewBindings.findChildViewById(rootView, id);
            if (rvCardView == null) {
                break missingId;
            }
            id = R.id.smallAmountTextView;
            MaterialTextView smallAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (smallAmountTextView == null) {
                break missingId;
            }
            id = R.id.sideTextTwo;
            MaterialTextView sideTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (sideTextTwo == null) {
                break missingId;
            }
            id = R.id.sideLayout;
            LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideLayout == null) {
                break missingId;
            }
            id = R.id.sidePanel;
            View sidePanel = ViewBindings.findChildViewById(rootView, id);
            if (sidePanel == null) {
                break missingId;
            }
            // The side include is bound here, before boxTextView and the later amount views are
            // looked up.
            IconTextRowBinding binding_sidePanel = IconTextRowBinding.bind(sidePanel);
            id = R.id.boxTextView;
            MaterialTextView boxTextView = ViewBindings.findChildViewById(rootView, id);
            if (boxTextView == null) {
                break missingId;
            }
            id = R.id.iBoxTextView;
            MaterialTextView iBoxTextView = ViewBindings.findChildViewById(rootView, id);
            if (iBoxTextView == null) {
                break missingId;
            }
            id = R.id.betDateLayout;
            LinearLayout betDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (betDateLayout == null) {
                break missingId;
            }
            id = R.id.numberSetParentLayout;
            LinearLayout numberSetParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (numberSetParentLayout == null) {
                break missingId;
            }
            id = R.id.providerView;
            // providerView is looked up as a plain View, so its class is not checked.
            View providerView = ViewBindings.findChildViewById(rootView, id);
            if (providerView == null) {
                break missingId;
            }
            id = R.id.numberSetCardView;
            MaterialCardView numberSetCardView = ViewBindings.findChildViewById(rootView, id);
            if (numberSetCardView == null) {
                break missingId;
            }
            // The amount text views are checked in a fixed sequence from a1 to abc, so if several
            // are absent the message names the first missing one in that sequence.
            id = R.id.a1AmountTextView;
            MaterialTextView a1AmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (a1AmountTextView == null) {
                break missingId;
            }
            id = R.id.a2AmountTextView;
            MaterialTextView a2AmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (a2AmountTextView == null) {
                break missingId;
            }
            id = R.id.a3AmountTextView;
            MaterialTextView a3AmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (a3AmountTextView == null) {
                break missingId;
            }
            id = R.id.a4AmountTextView;
            MaterialTextView a4AmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (a4AmountTextView == null) {
                break missingId;
            }
            id = R.id.a5AmountTextView;
            MaterialTextView a5AmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (a5AmountTextView == null) {
                break missingId;
            }
            id = R.id.a6AmountTextView;
            MaterialTextView a6AmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (a6AmountTextView == null) {
                break missingId;
            }
            id = R.id.abcAmountTextView;
            MaterialTextView abcAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (abcAmountTextView == null) {
                break missingId;
            }
            id = R.id.betButton;
            MaterialButton betButton = ViewBindings.findChildViewById(rootView, id);
            if (betButton == null) {
                break missingId;
            }
            id = R.id.clearButton;
            MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.keypadInclude;
            View keypadInclude = ViewBindings.findChildViewById(rootView, id);
            if (keypadInclude == null) {
                break missingId;
            }
            // The keypad include is bound before the toolbar include is searched, so its failures
            // are reported first.
            BetKeypadBinding binding_keypadInclude = BetKeypadBinding.bind(keypadInclude);
            id = R.id.toolbarInclude;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            // The last lookup in bind; a failure inside BetToolbarBinding.bind occurs only after
            // every other view has been found.
            BetToolbarBinding binding_toolbarInclude = BetToolbarBinding.bind(toolbarInclude);
            // The root must be a LinearLayout or the cast throws. The arguments follow the
            // constructor's parameter order, which this call must keep.
            return new ResultDetailBinding((LinearLayout) rootView, titleText, headerLayout, headerText, row1Layout, row1Text, row2Layout, row2Text, row3Layout, row3Text, row4Layout, row5Layout, row5Text, row6Layout, row6Text, row7Text, row8Text, actionButton, summaryText, binding_detailPanel, footerText, footerStartLayout, footerEndLayout, boxCardView, dividerOne, rvTextView, shareButton, iBoxCardView, bigAmountTextView, dividerTwo, scrollContainer, binding_bottomPanel, bottomCard, extraLayout, poolRecyclerView, numberTypeRecyclerView, extraGrid, dividerThree, rvCardView, smallAmountTextView, sideTextTwo, sideLayout, binding_sidePanel, boxTextView, iBoxTextView, betDateLayout, numberSetParentLayout, providerView, numberSetCardView, a1AmountTextView, a2AmountTextView, a3AmountTextView, a4AmountTextView, a5AmountTextView, a6AmountTextView, abcAmountTextView, betButton, clearButton, binding_keypadInclude, binding_toolbarInclude);
        }
        // getResourceName converts the id left by the break into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

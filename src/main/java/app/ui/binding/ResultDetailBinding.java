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

/**
 * Holds a detail screen of cards, rows, dividers, lists and three nested bindings. Field names are
 * positional, such as row1 to row8 and first and second, so the constructor mapping decides what
 * each one refers to.
 */
public final class ResultDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final MaterialTextView headerText;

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

    @NonNull
    public final LargeDetailBinding detailPanel;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final LinearLayout footerStartLayout;

    @NonNull
    public final LinearLayout footerEndLayout;

    @NonNull
    public final MaterialCardView topCard;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final MaterialTextView bottomText;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final MaterialCardView middleCard;

    @NonNull
    public final MaterialTextView middleText;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final RecyclerTextPairBinding bottomPanel;

    @NonNull
    public final MaterialCardView bottomCard;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final MaterialCardView sideCard;

    @NonNull
    public final MaterialTextView sideTextOne;

    @NonNull
    public final MaterialTextView sideTextTwo;

    @NonNull
    public final LinearLayout sideLayout;

    @NonNull
    public final IconTextRowBinding sidePanel;

    /**
     * Parameter order differs from field order. A caller must pass views in exactly this order,
     * because each field is set by the assignment below and not by name.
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
        @NonNull IconTextRowBinding totalSummaryRow
    ) {
        rootLayout = rootView;
        titleText = titleLabel;
        headerLayout = infoLayout;
        headerText = infoText;
        // The row fields follow the parameter sequence: status goes to row1, method to row2, date
        // to row3, account to row4, total to row5 and reference to row6.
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
        // typeText goes to row7Text and amountText goes to row8Text. row4 and row7 have no paired
        // layout or text field.
        row7Text = typeText;
        row8Text = amountText;
        actionButton = primaryButton;
        summaryText = summaryLabel;
        detailPanel = largeDetail;
        footerText = footerLabel;
        footerStartLayout = startLayout;
        footerEndLayout = endLayout;
        topCard = headerCard;
        dividerOne = divider;
        bottomText = bottomLabel;
        shareButton = secondaryButton;
        middleCard = bodyCard;
        middleText = middleLabel;
        dividerTwo = secondDivider;
        // recyclerPair is a nested binding and becomes bottomPanel. footerCard becomes bottomCard.
        bottomPanel = recyclerPair;
        bottomCard = footerCard;
        listLayout = contentLayout;
        firstRecycler = leftGrid;
        secondRecycler = rightGrid;
        dividerThree = thirdDivider;
        // The side fields take the footer arguments: sideCardView, firstFooterText,
        // secondFooterText, footerLayout and totalSummaryRow.
        sideCard = sideCardView;
        sideTextOne = firstFooterText;
        sideTextTwo = secondFooterText;
        sideLayout = footerLayout;
        sidePanel = totalSummaryRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

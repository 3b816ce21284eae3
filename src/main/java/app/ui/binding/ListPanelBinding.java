/*
 * Binds the list_panel_receipt layout: a LinearLayout root containing a search input, two
 * RecyclerViews, two text views, two icons, a submit button, a ConstraintLayout and two more
 * LinearLayouts. inflate creates the tree and hands its root to bind. bind checks the ids in a
 * fixed order and throws for the first absent one. Otherwise it passes the found views to the
 * constructor, which stores them in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ListPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout statusView;

    @NonNull
    public final LinearLayout uploadReceiptLinearLayout;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CustomSpinnerEditText searchInput;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final MaterialTextView countText;

    @NonNull
    public final MaterialTextView productTextView;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    /**
     * The parameter names differ from the fields they fill: countLabel becomes productTextView,
     * emptyLabel becomes countText, headerView becomes statusView, constraintRoot becomes
     * contentLayout, primaryButton becomes submitButton and footerView becomes
     * uploadReceiptLinearLayout. bind passes the views in this parameter order. Same-typed
     * positions (two RecyclerViews, two MaterialTextViews, two ImageViews, the LinearLayouts) can
     * be swapped in a call without any compile error.
     */
    public ListPanelBinding(
        @NonNull LinearLayout rootView,
        @NonNull CustomSpinnerEditText searchView,
        @NonNull RecyclerView topRecycler,
        @NonNull RecyclerView bottomRecycler,
        @NonNull MaterialTextView countLabel,
        @NonNull LinearLayout headerView,
        @NonNull ConstraintLayout constraintRoot,
        @NonNull MaterialTextView emptyLabel,
        @NonNull ImageView leftIcon,
        @NonNull MaterialButton primaryButton,
        @NonNull ImageView rightIcon,
        @NonNull LinearLayout footerView
    ) {
        rootLayout = rootView;
        searchInput = searchView;
        firstList = topRecycler;
        secondList = bottomRecycler;
        // The fifth argument lands here and the eighth lands in countText; bind passes the
        // productTextView view fifth and the countText view eighth, so the two text views line up.
        this.productTextView = countLabel;
        this.statusView = headerView;
        contentLayout = constraintRoot;
        this.countText = emptyLabel;
        iconLeft = leftIcon;
        this.submitButton = primaryButton;
        iconRight = rightIcon;
        this.uploadReceiptLinearLayout = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching returns a detached root for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so bind gets the layout root. parent must be non-null if
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.list_panel_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the first missing view. For
        // example, with searchInput and firstList present but secondList absent, the exception
        // names secondList and productTextView onward is never searched.
        missingId: {
            id = R.id.searchInput;
            // The generic lookup casts to CustomSpinnerEditText here, so a view with this id of
            // another class throws ClassCastException.
            CustomSpinnerEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.firstList;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }
            id = R.id.secondList;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }
            id = R.id.productTextView;
            MaterialTextView productTextView = ViewBindings.findChildViewById(rootView, id);
            if (productTextView == null) {
                break missingId;
            }
            id = R.id.statusView;
            LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.countText;
            MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.iconLeft;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.iconRight;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }
            id = R.id.uploadReceiptLinearLayout;
            LinearLayout uploadReceiptLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadReceiptLinearLayout == null) {
                break missingId;
            }
            // The LinearLayout cast throws ClassCastException for any other root type; the
            // argument order must match the constructor's parameters.
            return new ListPanelBinding((LinearLayout) rootView, searchInput, firstList, secondList, productTextView, statusView, contentLayout, countText, iconLeft, submitButton, iconRight, uploadReceiptLinearLayout);
        }
        // getResourceName gives the package:type/entry name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

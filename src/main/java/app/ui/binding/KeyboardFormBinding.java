/*
 * Binds the keyboard_form layout: a RelativeLayout root with a header card, a switch, two EditText
 * inputs, a CustomBetThreeKeyboard, clear and buy buttons, an image, a label and two included
 * rows. inflate creates the tree and passes its root to bind. bind resolves each id in a fixed
 * order, stops at the first one that is absent, and delegates the two includes to
 * IconTextRowBinding.bind and BetToolbarBinding.bind. The constructor then stores the results in
 * public final fields that stay fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomBetThreeKeyboard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class KeyboardFormBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialButton buyButton;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final CustomBetThreeKeyboard keyboard;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final IconTextRowBinding sidePanel;

    /**
     * The toolbar include is held as a BetToolbarBinding, so its inner views are reached through
     * that nested object rather than directly from here.
     */
    @NonNull
    public final BetToolbarBinding toolbarLayout;

    @NonNull
    public final MaterialCardView absCardView;

    @NonNull
    public final EditText betAmountEditText;

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final ImageView checkOrderImageView;

    /**
     * Parameter order follows the argument order in bind, not the field order. The sixth argument,
     * leftActionButton, becomes clearButton; the seventh, logoView, becomes checkOrderImageView;
     * rightActionButton becomes buyButton. Several parameters share a type: two MaterialButtons,
     * two EditTexts and two MaterialCardViews. Reordering either this list or the call in bind
     * still compiles but swaps views silently.
     */
    public KeyboardFormBinding(
        @NonNull RelativeLayout rootView,
        @NonNull MaterialCardView headerCard,
        @NonNull SwitchCompat switchToggle,
        @NonNull EditText editText,
        @NonNull CustomBetThreeKeyboard keyboardView,
        @NonNull MaterialButton leftActionButton,
        @NonNull ImageView logoView,
        @NonNull MaterialTextView titleLabel,
        @NonNull MaterialButton rightActionButton,
        @NonNull IconTextRowBinding summaryRow, @NonNull BetToolbarBinding toolbarLayout, @NonNull MaterialCardView absCardView, @NonNull EditText betAmountEditText) {
        rootLayout = rootView;
        cardView = headerCard;
        toggleSwitch = switchToggle;
        inputText = editText;
        keyboard = keyboardView;
        labelText = titleLabel;
        this.buyButton = rightActionButton;
        sidePanel = summaryRow;
        this.toolbarLayout = toolbarLayout;
        this.absCardView = absCardView;
        this.betAmountEditText = betAmountEditText;
        this.clearButton = leftActionButton;
        this.checkOrderImageView = logoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeyboardFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching leave the root detached; the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so bind receives the layout root, not the parent. When
        // attachToParent is true, parent must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.keyboard_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardFormBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view. For
        // example, if cardView and toggleSwitch are found but inputText is absent, id still holds
        // R.id.inputText when the exception is built, and keyboard and the later ids are never
        // searched.
        missingId: {
            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.toggleSwitch;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }
            id = R.id.inputText;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.keyboard;
            // The generic lookup is cast to the declared type at this assignment. A view with this
            // id but of another class therefore throws ClassCastException here instead of
            // producing null.
            CustomBetThreeKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }
            id = R.id.clearButton;
            MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.checkOrderImageView;
            ImageView checkOrderImageView = ViewBindings.findChildViewById(rootView, id);
            if (checkOrderImageView == null) {
                break missingId;
            }
            id = R.id.labelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.buyButton;
            MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.sidePanel;
            View sidePanel = ViewBindings.findChildViewById(rootView, id);
            if (sidePanel == null) {
                break missingId;
            }
            // The include's root is bound through IconTextRowBinding.bind right away, so any
            // exception from it passes out before toolbarLayout is looked up.
            IconTextRowBinding binding_sidePanel = IconTextRowBinding.bind(sidePanel);
            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            BetToolbarBinding binding_toolbarLayout = BetToolbarBinding.bind(toolbarLayout);
            id = R.id.absCardView;
            MaterialCardView absCardView = ViewBindings.findChildViewById(rootView, id);
            if (absCardView == null) {
                break missingId;
            }
            id = R.id.betAmountEditText;
            EditText betAmountEditText = ViewBindings.findChildViewById(rootView, id);
            if (betAmountEditText == null) {
                break missingId;
            }
            // The RelativeLayout cast fails with ClassCastException if the layout root has another
            // type. The arguments must keep the constructor's parameter order.
            return new KeyboardFormBinding((RelativeLayout) rootView, cardView, toggleSwitch, inputText, keyboard, clearButton, checkOrderImageView, labelText, buyButton, binding_sidePanel, binding_toolbarLayout, absCardView, betAmountEditText);
        }
        // getResourceName produces the package:type/entry form of the missing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

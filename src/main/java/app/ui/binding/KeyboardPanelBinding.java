/*
 * Binds the keyboard_panel layout: a RelativeLayout root holding a header card, two switches, a
 * CustomBetTwoKeyboard and a CustomProviderKeyboard, two LinearLayout containers, clear and buy
 * buttons, an image, two text views and two included rows. inflate builds the tree and passes its
 * root to bind. bind searches the ids in a fixed order, binds both includes through
 * IconTextRowBinding.bind, and breaks out on the first missing view to throw an exception naming
 * it. The constructor stores everything in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomBetTwoKeyboard;
import com.evneren.kinglotto4d.common.view.CustomProviderKeyboard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class KeyboardPanelBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView checkOrderImageView;

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final CustomBetTwoKeyboard keyboard;

    /**
     * Filled from the constructor argument named providerContainer, which bind supplies from
     * R.id.mainContainer.
     */
    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final CustomProviderKeyboard providerKeyboard;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final MaterialButton buyButton;

    @NonNull
    public final IconTextRowBinding sidePanel;

    /**
     * Same binding type as sidePanel, but built from the separate R.id.toolbarLayout include;
     * mixing up the two compiles silently.
     */
    @NonNull
    public final IconTextRowBinding toolbarLayout;

    @NonNull
    public final MaterialCardView absCardView;

    @NonNull
    public final SwitchCompat absSwitch;

    @NonNull
    public final MaterialTextView checkOrderTextView;

    /**
     * The argument order matches the call in bind: providerToggle becomes toggleSwitch,
     * contentContainer becomes contentLayout, leftActionButton becomes clearButton, logoView
     * becomes checkOrderImageView, rightActionButton becomes buyButton, providerContainer becomes
     * mainContainer and statusRow becomes sidePanel. Types repeat several times: two
     * SwitchCompats, two LinearLayouts, two MaterialButtons, two MaterialCardViews, two
     * MaterialTextViews and two IconTextRowBindings. A reordered call therefore still compiles and
     * wires the wrong views.
     */
    public KeyboardPanelBinding(
        @NonNull RelativeLayout rootView,
        @NonNull MaterialCardView headerCard,
        @NonNull SwitchCompat providerToggle,
        @NonNull LinearLayout contentContainer,
        @NonNull CustomBetTwoKeyboard keyboardView,
        @NonNull MaterialButton leftActionButton,
        @NonNull ImageView logoView,
        @NonNull MaterialTextView titleLabel,
        @NonNull MaterialButton rightActionButton,
        @NonNull CustomProviderKeyboard providerKeyboardView,
        @NonNull LinearLayout providerContainer,
        @NonNull IconTextRowBinding statusRow, @NonNull IconTextRowBinding toolbarLayout, @NonNull MaterialCardView absCardView, @NonNull SwitchCompat absSwitch, @NonNull MaterialTextView checkOrderTextView) {
        rootLayout = rootView;
        cardView = headerCard;
        toggleSwitch = providerToggle;
        contentLayout = contentContainer;
        keyboard = keyboardView;
        this.clearButton = leftActionButton;
        this.checkOrderImageView = logoView;
        labelText = titleLabel;
        this.buyButton = rightActionButton;
        providerKeyboard = providerKeyboardView;
        this.mainContainer = providerContainer;
        sidePanel = statusRow;
        // The parameter shares the field's name, so this. is needed; a bare assignment would set
        // the parameter and leave the final field unassigned, which does not compile.
        this.toolbarLayout = toolbarLayout;
        this.absCardView = absCardView;
        this.absSwitch = absSwitch;
        this.checkOrderTextView = checkOrderTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeyboardPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach step, the caller receives a detached root and must add
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects.
        // Attaching is done separately, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.keyboard_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id pointing at the first absent
        // view. For example, if everything up to buyButton is found but providerKeyboard is
        // missing, the message names providerKeyboard and mainContainer onward is skipped.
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
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.keyboard;
            CustomBetTwoKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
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
            id = R.id.providerKeyboard;
            // The generic lookup casts at this assignment, so a view with this id that is not a
            // CustomProviderKeyboard throws ClassCastException.
            CustomProviderKeyboard providerKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (providerKeyboard == null) {
                break missingId;
            }
            id = R.id.mainContainer;
            LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }
            id = R.id.sidePanel;
            View sidePanel = ViewBindings.findChildViewById(rootView, id);
            if (sidePanel == null) {
                break missingId;
            }
            // Binding the first include happens before the second include is searched, so any
            // exception from it comes out before toolbarLayout is checked.
            IconTextRowBinding binding_sidePanel = IconTextRowBinding.bind(sidePanel);
            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The second include is bound with the same IconTextRowBinding type as the first.
            IconTextRowBinding binding_toolbarLayout = IconTextRowBinding.bind(toolbarLayout);
            id = R.id.absCardView;
            MaterialCardView absCardView = ViewBindings.findChildViewById(rootView, id);
            if (absCardView == null) {
                break missingId;
            }
            id = R.id.absSwitch;
            SwitchCompat absSwitch = ViewBindings.findChildViewById(rootView, id);
            if (absSwitch == null) {
                break missingId;
            }
            id = R.id.checkOrderTextView;
            MaterialTextView checkOrderTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkOrderTextView == null) {
                break missingId;
            }
            // The cast needs a RelativeLayout root. The arguments line up with the constructor's
            // parameter order described above.
            return new KeyboardPanelBinding((RelativeLayout) rootView, cardView, toggleSwitch, contentLayout, keyboard, clearButton, checkOrderImageView, labelText, buyButton, providerKeyboard, mainContainer, binding_sidePanel, binding_toolbarLayout, absCardView, absSwitch, checkOrderTextView);
        }
        // The numeric id is converted to its package:type/entry name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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

/**
 * Holds a keyboard panel with two custom keyboards, a provider toggle, header card views and a
 * nested row binding.
 */
public final class KeyboardPanelBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final CustomBetTwoKeyboard keyboard;

    @NonNull
    public final LinearLayout providerLayout;

    @NonNull
    public final CustomProviderKeyboard providerKeyboard;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final IconTextRowBinding sidePanel;

    /**
     * Parameter order differs from field order. For example, providerToggle becomes toggleSwitch
     * and providerContainer becomes providerLayout.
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
        @NonNull IconTextRowBinding statusRow
    ) {
        rootLayout = rootView;
        cardView = headerCard;
        toggleSwitch = providerToggle;
        contentLayout = contentContainer;
        keyboard = keyboardView;
        // leftActionButton becomes firstButton and rightActionButton becomes secondButton.
        // Swapping the arguments swaps the two buttons.
        firstButton = leftActionButton;
        iconView = logoView;
        labelText = titleLabel;
        secondButton = rightActionButton;
        providerKeyboard = providerKeyboardView;
        providerLayout = providerContainer;
        sidePanel = statusRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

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

/**
 * Holds a keyboard entry form with a header card, a switch, an edit text, a custom keyboard, a
 * title and a nested row binding.
 */
public final class KeyboardFormBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialButton confirmButton;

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
     * Parameter order differs from field order. Each field is set by the assignment below, so
     * callers must follow this parameter sequence.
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
        @NonNull IconTextRowBinding summaryRow
    ) {
        rootLayout = rootView;
        cardView = headerCard;
        toggleSwitch = switchToggle;
        inputText = editText;
        keyboard = keyboardView;
        labelText = titleLabel;
        // confirmButton is set from rightActionButton. leftActionButton and logoView are not
        // assigned to any field here.
        confirmButton = rightActionButton;
        sidePanel = summaryRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

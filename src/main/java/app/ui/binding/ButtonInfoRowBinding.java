package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a row with a button, an info text and a nested RecyclerTextPairBinding.
 */
public final class ButtonInfoRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView infoText;

    @NonNull
    public final RecyclerTextPairBinding detailPanel;

    /**
     * Only the root, button, text and nested pair are assigned to fields below.
     */
    public ButtonInfoRowBinding(
        @NonNull LinearLayout rootView,
        @NonNull MaterialButton button,
        @NonNull MaterialTextView textView,
        @NonNull RecyclerTextPairBinding recyclerPair,
        @NonNull RecyclerView recyclerView
    ) {
        rootLayout = rootView;
        actionButton = button;
        infoText = textView;
        detailPanel = recyclerPair;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

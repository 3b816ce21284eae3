package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of a slider bet form. Every field is final and set once in the constructor, so a
 * binding always refers to the same views.
 */
public final class SliderBetFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final Slider amountSlider;

    @NonNull
    public final MaterialTextView minText;

    @NonNull
    public final MaterialTextView maxText;

    @NonNull
    public final CustomSpinnerEditText numberInput;

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final MaterialTextView resultText;

    /**
     * Arguments are matched to fields by the assignments below, not by their names or their order.
     * Reordering the parameters changes which view each field refers to.
     */
    public SliderBetFormBinding(
        @NonNull LinearLayout rootView,
        @NonNull MaterialTextView title,
        @NonNull MaterialTextView subtitle,
        @NonNull MaterialButton subtitleButton,
        @NonNull Slider slider,
        @NonNull MaterialTextView minLabel,
        @NonNull MaterialTextView maxLabel,
        @NonNull CustomSpinnerEditText numberStepper,
        @NonNull RecyclerView recycler,
        @NonNull MaterialButton clear,
        @NonNull MaterialTextView result
    ) {
        rootLayout = rootView;
        titleText = title;
        subtitleText = subtitle;
        submitButton = subtitleButton;
        amountSlider = slider;
        minText = minLabel;
        maxText = maxLabel;
        numberInput = numberStepper;
        clearButton = clear;
        resultText = result;
    }

    /**
     * Returns the LinearLayout passed as rootView. A caller adds this view to its parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}

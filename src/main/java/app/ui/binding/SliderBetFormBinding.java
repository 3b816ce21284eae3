/*
 * Binds the slider_bet_form layout: a LinearLayout root with several text views, a Slider, a
 * spinner input, a RecyclerView and two buttons. inflate creates the tree and hands its root to
 * bind. bind searches each id in a fixed order, throws for the first absent one, and otherwise
 * passes the found views to the constructor, which stores them in public final fields.
 */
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
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class SliderBetFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView rateTextView;

    @NonNull
    public final MaterialTextView percentTextView;

    @NonNull
    public final Slider amountSlider;

    /**
     * Typed as MaterialTextView, so EditText-specific methods are not reachable through this field
     * without a cast; the same holds for validTurnoverEditText and minimumDepositEditText.
     */
    @NonNull
    public final MaterialTextView activeMembersCommissionEditText;

    @NonNull
    public final MaterialTextView validTurnoverEditText;

    @NonNull
    public final CustomSpinnerEditText numberInput;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialTextView minimumDepositEditText;

    @NonNull
    public final RecyclerView commPlanTable;

    /**
     * Parameters follow bind's argument order, not field order: subtitleButton becomes saveButton,
     * minLabel becomes activeMembersCommissionEditText, maxLabel becomes validTurnoverEditText,
     * recycler becomes commPlanTable, clear becomes backButton and result becomes
     * minimumDepositEditText. Five MaterialTextView parameters and two MaterialButton parameters
     * share types, so a reordered call compiles and wires the wrong views.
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
        this.rateTextView = title;
        this.percentTextView = subtitle;
        this.saveButton = subtitleButton;
        amountSlider = slider;
        this.activeMembersCommissionEditText = minLabel;
        this.validTurnoverEditText = maxLabel;
        numberInput = numberStepper;
        this.backButton = clear;
        this.minimumDepositEditText = result;
        // commPlanTable is assigned last, but the recycler argument sits ninth, ahead of clear;
        // assignment order inside the constructor does not affect the mapping.
        this.commPlanTable = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SliderBetFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching return a detached root for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliderBetFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not allowed to attach, so bind receives the layout root. attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.slider_bet_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliderBetFormBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null exits with id naming the missing view. For
        // example, with rateTextView and percentTextView present but saveButton absent, the
        // message names saveButton and amountSlider onward is never searched.
        missingId: {
            id = R.id.rateTextView;
            MaterialTextView rateTextView = ViewBindings.findChildViewById(rootView, id);
            if (rateTextView == null) {
                break missingId;
            }
            id = R.id.percentTextView;
            MaterialTextView percentTextView = ViewBindings.findChildViewById(rootView, id);
            if (percentTextView == null) {
                break missingId;
            }
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.amountSlider;
            // The lookup casts to Slider at this assignment, so another view class under this id
            // throws ClassCastException.
            Slider amountSlider = ViewBindings.findChildViewById(rootView, id);
            if (amountSlider == null) {
                break missingId;
            }
            id = R.id.activeMembersCommissionEditText;
            MaterialTextView activeMembersCommissionEditText = ViewBindings.findChildViewById(rootView, id);
            if (activeMembersCommissionEditText == null) {
                break missingId;
            }
            id = R.id.validTurnoverEditText;
            MaterialTextView validTurnoverEditText = ViewBindings.findChildViewById(rootView, id);
            if (validTurnoverEditText == null) {
                break missingId;
            }
            id = R.id.numberInput;
            CustomSpinnerEditText numberInput = ViewBindings.findChildViewById(rootView, id);
            if (numberInput == null) {
                break missingId;
            }
            id = R.id.commPlanTable;
            RecyclerView commPlanTable = ViewBindings.findChildViewById(rootView, id);
            if (commPlanTable == null) {
                break missingId;
            }
            id = R.id.backButton;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.minimumDepositEditText;
            MaterialTextView minimumDepositEditText = ViewBindings.findChildViewById(rootView, id);
            if (minimumDepositEditText == null) {
                break missingId;
            }
            // The LinearLayout cast fails for any other root type. The arguments follow the
            // constructor's parameter order.
            return new SliderBetFormBinding((LinearLayout) rootView, rateTextView, percentTextView, saveButton, amountSlider, activeMembersCommissionEditText, validTurnoverEditText, numberInput, commPlanTable, backButton, minimumDepositEditText);
        }
        // getResourceName yields the package:type/entry name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

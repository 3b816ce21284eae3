package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two custom spinner inputs and a button under a LinearLayout root.
 */
public final class SpinnerFormBinding3 implements ViewBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomSpinnerEditText spinner1;

    @NonNull
    public final CustomSpinnerEditText spinner2;

    /**
     * Spinners come before the button; spinner1 and spinner2 share a type, so swapping them is not
     * caught by the compiler.
     */
    public SpinnerFormBinding3(@NonNull LinearLayout linearLayout, @NonNull CustomSpinnerEditText customSpinnerEditText, @NonNull CustomSpinnerEditText customSpinnerEditText2, @NonNull MaterialButton materialButton) {
        this.rootView = linearLayout;
        this.spinner1 = customSpinnerEditText;
        this.spinner2 = customSpinnerEditText2;
        this.button = materialButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

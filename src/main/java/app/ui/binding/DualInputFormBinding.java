package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for a form with two input spinners and a submit button.
 */
public final class DualInputFormBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomSpinnerEditText firstInput;

  @NonNull
  public final CustomSpinnerEditText secondInput;

  @NonNull
  public final MaterialButton submit;

  /**
   * Both inputs share one type; passing them in the wrong order compiles and swaps which field is
   * first.
   */
  public DualInputFormBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSpinnerEditText firstInput,
      @NonNull CustomSpinnerEditText secondInput,
      @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.submit = submit;
  }

  /**
   * getRoot returns the relative layout given at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for a simple spinner with a button.
 */
public final class SpinnerButtonBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomSpinnerEditText spinner;

  @NonNull
  public final MaterialButton button;

  /**
   * Spinner and button are stored as given; the fields are final, so a rebuilt layout needs a new
   * binding.
   */
  public SpinnerButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSpinnerEditText spinner,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.button = button;
  }

  /**
   * getRoot returns the relative layout passed in, typed as the plain View the interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

/*
 * Binds the spinner_button layout: a RelativeLayout root with a CustomSpinnerEditText and a
 * MaterialButton. The inflate overloads inflate and delegate to bind. bind looks up spinner and
 * then resetPasswordButton, and throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for a simple spinner with a button.
 */
public final class SpinnerButtonBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomSpinnerEditText spinner;

  @NonNull
  public final MaterialButton resetPasswordButton;

  public SpinnerButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSpinnerEditText spinner,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.spinner = spinner;
    // The button parameter is stored as resetPasswordButton, the id bind looks it up by.
    this.resetPasswordButton = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.spinner_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The view is added before bind, so it stays attached even if bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner;
      CustomSpinnerEditText spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.resetPasswordButton;
      MaterialButton resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }
      // The RelativeLayout cast comes last, after both lookups.
      return new SpinnerButtonBinding((RelativeLayout) rootView, spinner, resetPasswordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

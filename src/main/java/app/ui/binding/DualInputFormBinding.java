/*
 * Binds the dual_input_form layout: a RelativeLayout root with two CustomSpinnerEditText inputs
 * and a MaterialButton. inflate creates the layout and delegates to bind. bind looks up the three
 * children in order and stores them, or throws a NullPointerException naming the first missing id.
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
 * View binding for a form with two input spinners and a submit button.
 */
public final class DualInputFormBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomSpinnerEditText mobileEditText;

  @NonNull
  public final CustomSpinnerEditText amountEditText;

  @NonNull
  public final MaterialButton transferButton;

  public DualInputFormBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSpinnerEditText firstInput,
      @NonNull CustomSpinnerEditText secondInput,
      @NonNull MaterialButton submit) {
    this.rootView = rootView;
    // firstInput becomes mobileEditText and secondInput becomes amountEditText. bind passes the
    // views found under those ids in that order. Both share one type, so swapped arguments would
    // still compile and silently swap the fields.
    this.mobileEditText = firstInput;
    this.amountEditText = secondInput;
    this.transferButton = submit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualInputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind needs;
    // attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dual_input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualInputFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mobileEditText;
      CustomSpinnerEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }
      id = R.id.amountEditText;
      CustomSpinnerEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }
      id = R.id.transferButton;
      MaterialButton transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }
      // The RelativeLayout cast comes last, so a root of another type fails here with
      // ClassCastException.
      return new DualInputFormBinding((RelativeLayout) rootView, mobileEditText, amountEditText, transferButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

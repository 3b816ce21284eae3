package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.evneren.kinglotto4d.common.view.CustomTextView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for a form panel containing inputs and a button.
 */
public final class FormPanelBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final CustomSpinnerEditText spinner;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTextView first;

  @NonNull
  public final CustomTextView second;

  @NonNull
  public final CustomTextView third;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView label;

  /**
   * Thirteen views in fixed order; the three CustomTextViews and the LinearLayout rows share
   * types, so a misordered call compiles and binds wrong views.
   */
  public FormPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout left,
      @NonNull CustomSpinnerEditText spinner,
      @NonNull ImageView icon,
      @NonNull CustomTextView first,
      @NonNull CustomTextView second,
      @NonNull CustomTextView third,
      @NonNull LinearLayout row1,
      @NonNull LinearLayout row2,
      @NonNull ImageView image,
      @NonNull LinearLayout row3,
      @NonNull MaterialButton button,
      @NonNull TextView label) {
    // All fields are final and assigned once; the binding always mirrors the single inflation it
    // was built from.
    this.rootView = rootView;
    this.left = left;
    this.spinner = spinner;
    this.icon = icon;
    this.first = first;
    this.second = second;
    this.third = third;
    this.row1 = row1;
    this.row2 = row2;
    this.image = image;
    this.row3 = row3;
    this.button = button;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

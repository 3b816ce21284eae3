/*
 * Collects the views of the form_panel layout below a LinearLayout root. These are a spinner
 * input, three CustomTextViews, four further LinearLayouts, two ImageViews, a submit button and an
 * info TextView. Callers either inflate through the overloads or hand an existing root to bind.
 * bind checks the twelve ids in order and throws a NullPointerException with the resource name of
 * the first missing one; otherwise it passes all views positionally to the constructor.
 */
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
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for a form panel containing inputs and a button.
 */
public final class FormPanelBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addBankLinearLayout;

  @NonNull
  public final CustomSpinnerEditText spinner;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomTextView bankNameTextView;

  @NonNull
  public final CustomTextView bankHolderNameTextView;

  @NonNull
  public final CustomTextView bankAccNoTextView;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final LinearLayout noBankLayout;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final LinearLayout removeBankLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView infoTextView;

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
    this.rootView = rootView;
    // Parameters have generic names such as left, first and row1, while fields carry the layout
    // ids. The mapping is by position only: first, second and third, all CustomTextView, become
    // bankNameTextView, bankHolderNameTextView and bankAccNoTextView in that order.
    this.addBankLinearLayout = left;
    this.spinner = spinner;
    this.icon = icon;
    this.bankNameTextView = first;
    this.bankHolderNameTextView = second;
    this.bankAccNoTextView = third;
    // row1, row2 and row3 are all LinearLayout and fill bankLayout, noBankLayout and
    // removeBankLayout. Type checking cannot catch a swap among these same-typed arguments.
    this.bankLayout = row1;
    this.noBankLayout = row2;
    this.refreshImageView = image;
    this.removeBankLayout = row3;
    this.submitButton = button;
    this.infoTextView = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so bind receives the new root. Attaching afterwards lets
    // the parent supply layout params without inflate returning the parent.
    View root = inflater.inflate(R.layout.form_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // addBankLinearLayout is checked first, so if several ids are absent the error names this
      // one.
      id = R.id.addBankLinearLayout;
      LinearLayout addBankLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankLinearLayout == null) {
        break missingId;
      }
      id = R.id.spinner;
      CustomSpinnerEditText spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.bankNameTextView;
      CustomTextView bankNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTextView == null) {
        break missingId;
      }
      id = R.id.bankHolderNameTextView;
      CustomTextView bankHolderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankHolderNameTextView == null) {
        break missingId;
      }
      id = R.id.bankAccNoTextView;
      CustomTextView bankAccNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankAccNoTextView == null) {
        break missingId;
      }
      id = R.id.bankLayout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }
      id = R.id.noBankLayout;
      LinearLayout noBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBankLayout == null) {
        break missingId;
      }
      // Here refreshImageView is looked up as an ImageView, whereas ExpandableCardBinding casts
      // the same id name to RecyclerView; each binding casts only within its own root.
      id = R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }
      id = R.id.removeBankLayout;
      LinearLayout removeBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeBankLayout == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }
      // The argument order matches both the lookup order above and the constructor's parameter
      // order. The LinearLayout cast of the root is the last step that can fail.
      return new FormPanelBinding((LinearLayout) rootView, addBankLinearLayout, spinner, icon, bankNameTextView, bankHolderNameTextView, bankAccNoTextView, bankLayout, noBankLayout, refreshImageView, removeBankLayout, submitButton, infoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

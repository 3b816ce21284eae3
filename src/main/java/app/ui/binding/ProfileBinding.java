/*
 * Inflates the profile layout and resolves twenty required child views into final fields: user
 * details, an edit entry, bank views and an empty-state layout. Both inflate overloads hand the
 * new root to bind. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first view it could not find. The root must be a LinearLayout,
 * since bind casts it before constructing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomTextView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for the profile screen: the user details and the bank account rows.
 */
public final class ProfileBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final ImageView loginTypeImage;

  @NonNull
  public final LinearLayout usernameLinearLayout;

  @NonNull
  public final MaterialTextView usernameTextView;

  @NonNull
  public final CustomTextView userIdTextView;

  @NonNull
  public final MaterialTextView packageTextView;

  @NonNull
  public final CustomTextView nameTextView;

  @NonNull
  public final CustomTextView genderTextView;

  @NonNull
  public final CustomTextView dobTextView;

  @NonNull
  public final CustomTextView emailTextView;

  @NonNull
  public final LinearLayout editProfileLayout;

  @NonNull
  public final LinearLayout bankListLayout;

  /**
   * bankLayout and the three bank text views are looked up as single views, not once per account,
   * so this binding addresses exactly one bank row in the layout.
   */
  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final CustomTextView bankNameView;

  @NonNull
  public final CustomTextView bankHolderNameView;

  @NonNull
  public final CustomTextView bankAccountNoView;

  @NonNull
  public final LinearLayout removeBankLayout;

  @NonNull
  public final LinearLayout addBankLinearLayout;

  /**
   * emptyLayout is required like the rest, and bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * The constructor stores each argument without checks. bind is the path that guarantees every
   * argument is a found, non-null view.
   */
  public ProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topLayout,
      @NonNull LinearLayout profileLayout,
      @NonNull ImageView loginTypeImage,
      @NonNull LinearLayout usernameLinearLayout,
      @NonNull MaterialTextView usernameTextView,
      @NonNull CustomTextView userIdTextView,
      @NonNull MaterialTextView packageTextView,
      @NonNull CustomTextView nameTextView,
      @NonNull CustomTextView genderTextView,
      @NonNull CustomTextView dobTextView,
      @NonNull CustomTextView emailTextView,
      @NonNull LinearLayout editProfileLayout,
      @NonNull LinearLayout bankListLayout,
      @NonNull LinearLayout bankLayout,
      @NonNull CustomTextView bankNameView,
      @NonNull CustomTextView bankHolderNameView,
      @NonNull CustomTextView bankAccountNoView,
      @NonNull LinearLayout removeBankLayout,
      @NonNull LinearLayout addBankLinearLayout,
      @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.profileLayout = profileLayout;
    this.loginTypeImage = loginTypeImage;
    this.usernameLinearLayout = usernameLinearLayout;
    this.usernameTextView = usernameTextView;
    this.userIdTextView = userIdTextView;
    this.packageTextView = packageTextView;
    this.nameTextView = nameTextView;
    this.genderTextView = genderTextView;
    this.dobTextView = dobTextView;
    this.emailTextView = emailTextView;
    this.editProfileLayout = editProfileLayout;
    this.bankListLayout = bankListLayout;
    this.bankLayout = bankLayout;
    this.bankNameView = bankNameView;
    this.bankHolderNameView = bankHolderNameView;
    this.bankAccountNoView = bankAccountNoView;
    this.removeBankLayout = removeBankLayout;
    this.addBankLinearLayout = addBankLinearLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is attached by the explicit
    // addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root has been attached, so a missing child throws while the view is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break out of the block it identifies
    // which view was absent.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. If both topLayout and emailTextView were
      // absent, only topLayout would be named, because the block is left at the first failure.
      id = R.id.topLayout;
      // ViewBindings.findChildViewById checks each child subtree of rootView, so nested views are
      // found, but rootView's own id is not matched.
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }
      id = R.id.loginTypeImage;
      ImageView loginTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeImage == null) {
        break missingId;
      }
      id = R.id.usernameLinearLayout;
      LinearLayout usernameLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLinearLayout == null) {
        break missingId;
      }
      id = R.id.usernameTextView;
      MaterialTextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }
      id = R.id.userIdTextView;
      CustomTextView userIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }
      id = R.id.packageTextView;
      MaterialTextView packageTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageTextView == null) {
        break missingId;
      }
      id = R.id.nameTextView;
      CustomTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.genderTextView;
      CustomTextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }
      id = R.id.dobTextView;
      CustomTextView dobTextView = ViewBindings.findChildViewById(rootView, id);
      if (dobTextView == null) {
        break missingId;
      }
      id = R.id.emailTextView;
      CustomTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }
      id = R.id.editProfileLayout;
      LinearLayout editProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLayout == null) {
        break missingId;
      }
      id = R.id.bankListLayout;
      LinearLayout bankListLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankListLayout == null) {
        break missingId;
      }
      id = R.id.bankLayout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }
      id = R.id.bankNameView;
      CustomTextView bankNameView = ViewBindings.findChildViewById(rootView, id);
      if (bankNameView == null) {
        break missingId;
      }
      id = R.id.bankHolderNameView;
      CustomTextView bankHolderNameView = ViewBindings.findChildViewById(rootView, id);
      if (bankHolderNameView == null) {
        break missingId;
      }
      id = R.id.bankAccountNoView;
      CustomTextView bankAccountNoView = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNoView == null) {
        break missingId;
      }
      id = R.id.removeBankLayout;
      LinearLayout removeBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeBankLayout == null) {
        break missingId;
      }
      id = R.id.addBankLinearLayout;
      LinearLayout addBankLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankLinearLayout == null) {
        break missingId;
      }
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Reached only when all twenty lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if the root is another view type.
      return new ProfileBinding((LinearLayout) rootView, topLayout, profileLayout, loginTypeImage, usernameLinearLayout, usernameTextView, userIdTextView, packageTextView, nameTextView, genderTextView, dobTextView, emailTextView, editProfileLayout, bankListLayout, bankLayout, bankNameView, bankHolderNameView, bankAccountNoView, removeBankLayout, addBankLinearLayout, emptyLayout);
    }
    // getResourceName maps the stored int back to its resource name, giving a readable message,
    // such as one ending in dobTextView when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name, so callers see it at bind time
    // rather than later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

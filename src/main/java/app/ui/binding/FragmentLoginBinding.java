/*
 * Gives typed access to the views of the fragment_login layout: six CustomSpinnerEditText inputs,
 * a MaterialTextView, a MaterialButton and a nested LoginCardBinding for the socialLoginLayout
 * child. Both inflate overloads end in bind, which looks up every child under the root, binds the
 * nested layout and only then builds the instance. A missing child throws a NullPointerException
 * naming its id, so a returned binding has no null fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for the register form: its inputs, the join button and the social login cards.
 */
public final class FragmentLoginBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomSpinnerEditText fullNameEditText;

  @NonNull
  public final CustomSpinnerEditText mobileEditText;

  @NonNull
  public final CustomSpinnerEditText emailEditText;

  @NonNull
  public final CustomSpinnerEditText passwordEditText;

  @NonNull
  public final CustomSpinnerEditText currencyEditText;

  @NonNull
  public final CustomSpinnerEditText referralEditText;

  @NonNull
  public final MaterialTextView termAndConditionTextView;

  @NonNull
  public final MaterialButton joinButton;

  /**
   * Not a view but a binding of its own, built by LoginCardBinding.bind from the view with id
   * socialLoginLayout. Its views are reached through this field.
   */
  @NonNull
  public final LoginCardBinding socialLoginLayout;

  public FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSpinnerEditText fullNameEditText,
      @NonNull CustomSpinnerEditText mobileEditText,
      @NonNull CustomSpinnerEditText emailEditText,
      @NonNull CustomSpinnerEditText passwordEditText,
      @NonNull CustomSpinnerEditText currencyEditText,
      @NonNull CustomSpinnerEditText referralEditText,
      @NonNull MaterialTextView termAndConditionTextView,
      @NonNull MaterialButton joinButton,
      @NonNull LoginCardBinding socialLoginLayout) {
    this.rootView = rootView;
    this.fullNameEditText = fullNameEditText;
    this.mobileEditText = mobileEditText;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.currencyEditText = currencyEditText;
    this.referralEditText = referralEditText;
    this.termAndConditionTextView = termAndConditionTextView;
    this.joinButton = joinButton;
    this.socialLoginLayout = socialLoginLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. The root is added afterwards
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found and the
    // message names the right view.
    int id;
    missingId: {
      id = R.id.fullNameEditText;
      CustomSpinnerEditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }
      id = R.id.mobileEditText;
      CustomSpinnerEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }
      id = R.id.emailEditText;
      CustomSpinnerEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }
      id = R.id.passwordEditText;
      CustomSpinnerEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }
      id = R.id.currencyEditText;
      CustomSpinnerEditText currencyEditText = ViewBindings.findChildViewById(rootView, id);
      if (currencyEditText == null) {
        break missingId;
      }
      id = R.id.referralEditText;
      CustomSpinnerEditText referralEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralEditText == null) {
        break missingId;
      }
      id = R.id.termAndConditionTextView;
      MaterialTextView termAndConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionTextView == null) {
        break missingId;
      }
      id = R.id.joinButton;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }
      id = R.id.socialLoginLayout;
      // Looked up as a plain View because it is handed to LoginCardBinding.bind rather than
      // stored.
      View socialLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginLayout == null) {
        break missingId;
      }
      // Runs after all nine direct lookups succeed; what it checks inside the nested layout is
      // decided by LoginCardBinding.bind.
      LoginCardBinding binding_socialLoginLayout = LoginCardBinding.bind(socialLoginLayout);
      // The cast requires the bound root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentLoginBinding((LinearLayout) rootView, fullNameEditText, mobileEditText, emailEditText, passwordEditText, currencyEditText, referralEditText, termAndConditionTextView, joinButton, binding_socialLoginLayout);
    }
    // If referralEditText were absent, id would still be R.id.referralEditText here and the
    // message would carry that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_settings layout under a LinearLayout root. There
 * are twenty-four required children: nineteen LinearLayout rows, two SimpleDraweeView images, two
 * SwitchCompat switches and one MaterialTextView. inflate builds the layout and passes its root to
 * bind, which finds each child by id in field order and hands them all to the constructor. The
 * first child that cannot be found stops bind with a NullPointerException naming that id, so a
 * returned binding has no null fields. Every field is final and set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for the settings screen: one row per setting, the switches and the version text.
 */
public final class FragmentSettingsBinding implements ViewBinding {

  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout currencyLayout;

  /**
   * Typed as SimpleDraweeView, as is remainingTokenImageView. A view with this id of any other
   * class fails the cast in bind.
   */
  @NonNull
  public final SimpleDraweeView currencyFlagImageView;

  @NonNull
  public final SimpleDraweeView remainingTokenImageView;

  /**
   * One of the two SwitchCompat fields, along with toggleSwitch; both must exist in the layout or
   * bind throws.
   */
  @NonNull
  public final SwitchCompat memberTypeSwitch;

  /**
   * changePasswordLayout and changePasswordLinearLayout carry distinct ids and are looked up
   * separately; both are required.
   */
  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final LinearLayout changePasswordLinearLayout;

  @NonNull
  public final LinearLayout changeLanguageLinearLayout;

  @NonNull
  public final LinearLayout changeDisplayLayout;

  @NonNull
  public final LinearLayout changeAppIconLayout;

  @NonNull
  public final LinearLayout notificationLinearLayout;

  /**
   * The second SwitchCompat, separate from memberTypeSwitch and found under its own id.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final LinearLayout troubleshootNotificationLinearLayout;

  @NonNull
  public final LinearLayout blogLinearLayout;

  @NonNull
  public final LinearLayout howToEarnLinearLayout;

  @NonNull
  public final LinearLayout aboutUsLinearLayout;

  @NonNull
  public final LinearLayout contactUsLinearLayout;

  @NonNull
  public final LinearLayout privacyPolicyLinearLayout;

  @NonNull
  public final LinearLayout termConditionLinearLayout;

  @NonNull
  public final LinearLayout clearCacheLinearLayout;

  @NonNull
  public final LinearLayout versionUpdateLinearLayout;

  /**
   * The only MaterialTextView among the fields.
   */
  @NonNull
  public final MaterialTextView versionTextView;

  /**
   * Like the change-password pair, logoutLayout and logoutLinearLayout are two distinct ids, each
   * required by bind.
   */
  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final LinearLayout logoutLinearLayout;

  /**
   * Stores its twenty-five arguments unchanged, without checks; bind calls it only after every
   * lookup has succeeded.
   */
  public FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountLayout,
      @NonNull LinearLayout currencyLayout,
      @NonNull SimpleDraweeView currencyFlagImageView,
      @NonNull SimpleDraweeView remainingTokenImageView,
      @NonNull SwitchCompat memberTypeSwitch,
      @NonNull LinearLayout changePasswordLayout,
      @NonNull LinearLayout changePasswordLinearLayout,
      @NonNull LinearLayout changeLanguageLinearLayout,
      @NonNull LinearLayout changeDisplayLayout,
      @NonNull LinearLayout changeAppIconLayout,
      @NonNull LinearLayout notificationLinearLayout,
      @NonNull SwitchCompat toggleSwitch,
      @NonNull LinearLayout troubleshootNotificationLinearLayout,
      @NonNull LinearLayout blogLinearLayout,
      @NonNull LinearLayout howToEarnLinearLayout,
      @NonNull LinearLayout aboutUsLinearLayout,
      @NonNull LinearLayout contactUsLinearLayout,
      @NonNull LinearLayout privacyPolicyLinearLayout,
      @NonNull LinearLayout termConditionLinearLayout,
      @NonNull LinearLayout clearCacheLinearLayout,
      @NonNull LinearLayout versionUpdateLinearLayout,
      @NonNull MaterialTextView versionTextView,
      @NonNull LinearLayout logoutLayout,
      @NonNull LinearLayout logoutLinearLayout) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.currencyLayout = currencyLayout;
    this.currencyFlagImageView = currencyFlagImageView;
    this.remainingTokenImageView = remainingTokenImageView;
    this.memberTypeSwitch = memberTypeSwitch;
    this.changePasswordLayout = changePasswordLayout;
    this.changePasswordLinearLayout = changePasswordLinearLayout;
    this.changeLanguageLinearLayout = changeLanguageLinearLayout;
    this.changeDisplayLayout = changeDisplayLayout;
    this.changeAppIconLayout = changeAppIconLayout;
    this.notificationLinearLayout = notificationLinearLayout;
    this.toggleSwitch = toggleSwitch;
    this.troubleshootNotificationLinearLayout = troubleshootNotificationLinearLayout;
    this.blogLinearLayout = blogLinearLayout;
    this.howToEarnLinearLayout = howToEarnLinearLayout;
    this.aboutUsLinearLayout = aboutUsLinearLayout;
    this.contactUsLinearLayout = contactUsLinearLayout;
    this.privacyPolicyLinearLayout = privacyPolicyLinearLayout;
    this.termConditionLinearLayout = termConditionLinearLayout;
    this.clearCacheLinearLayout = clearCacheLinearLayout;
    this.versionUpdateLinearLayout = versionUpdateLinearLayout;
    this.versionTextView = versionTextView;
    this.logoutLayout = logoutLayout;
    this.logoutLinearLayout = logoutLinearLayout;
  }

  /**
   * Returns the root given to bind, so adding getRoot() to a parent adds the whole settings
   * layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the returned root is unattached and carries no parent layout
   * params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the parent, when given, only supplies layout params. The root is added
    // afterwards if attachToParent is true, and bind then runs on it either way.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-four children in field order and stops at the first one missing; later ones
   * are not searched.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is set before each search, a break leaves
    // it on the view that was not found.
    int id;
    // The labeled block gives every failed lookup one shared error path. A break skips the
    // remaining lookups and the constructor and lands on the throw below.
    missingId: {
      // findChildViewById returns the view with this id, or null when there is none. A view with
      // the id but of another class throws ClassCastException on assignment instead of breaking.
      id = R.id.accountLayout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }
      id = R.id.currencyLayout;
      LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }
      id = R.id.currencyFlagImageView;
      SimpleDraweeView currencyFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (currencyFlagImageView == null) {
        break missingId;
      }
      id = R.id.remainingTokenImageView;
      SimpleDraweeView remainingTokenImageView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTokenImageView == null) {
        break missingId;
      }
      // A SwitchCompat lookup. For example, a plain Switch under this id would not reach the
      // missing-view message but would fail the cast.
      id = R.id.memberTypeSwitch;
      SwitchCompat memberTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeSwitch == null) {
        break missingId;
      }
      id = R.id.changePasswordLayout;
      LinearLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }
      id = R.id.changePasswordLinearLayout;
      LinearLayout changePasswordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLinearLayout == null) {
        break missingId;
      }
      id = R.id.changeLanguageLinearLayout;
      LinearLayout changeLanguageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageLinearLayout == null) {
        break missingId;
      }
      id = R.id.changeDisplayLayout;
      LinearLayout changeDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeDisplayLayout == null) {
        break missingId;
      }
      id = R.id.changeAppIconLayout;
      LinearLayout changeAppIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAppIconLayout == null) {
        break missingId;
      }
      id = R.id.notificationLinearLayout;
      LinearLayout notificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLinearLayout == null) {
        break missingId;
      }
      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }
      id = R.id.troubleshootNotificationLinearLayout;
      LinearLayout troubleshootNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootNotificationLinearLayout == null) {
        break missingId;
      }
      // Lookups from here on follow the same pattern. Renaming a view id in the layout requires
      // the matching R.id reference here to change as well.
      id = R.id.blogLinearLayout;
      LinearLayout blogLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (blogLinearLayout == null) {
        break missingId;
      }
      id = R.id.howToEarnLinearLayout;
      LinearLayout howToEarnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToEarnLinearLayout == null) {
        break missingId;
      }
      id = R.id.aboutUsLinearLayout;
      LinearLayout aboutUsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLinearLayout == null) {
        break missingId;
      }
      id = R.id.contactUsLinearLayout;
      LinearLayout contactUsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLinearLayout == null) {
        break missingId;
      }
      id = R.id.privacyPolicyLinearLayout;
      LinearLayout privacyPolicyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLinearLayout == null) {
        break missingId;
      }
      id = R.id.termConditionLinearLayout;
      LinearLayout termConditionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (termConditionLinearLayout == null) {
        break missingId;
      }
      id = R.id.clearCacheLinearLayout;
      LinearLayout clearCacheLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLinearLayout == null) {
        break missingId;
      }
      id = R.id.versionUpdateLinearLayout;
      LinearLayout versionUpdateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateLinearLayout == null) {
        break missingId;
      }
      // The one text view lookup. A plain TextView under this id would fail the cast, since
      // MaterialTextView is a subclass of it.
      id = R.id.versionTextView;
      MaterialTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }
      id = R.id.logoutLayout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }
      // The last lookup; the binding is built only when it succeeds.
      id = R.id.logoutLinearLayout;
      LinearLayout logoutLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLinearLayout == null) {
        break missingId;
      }
      // Every local is non-null at this point. The cast of rootView requires the bound root to be
      // a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, accountLayout, currencyLayout, currencyFlagImageView, remainingTokenImageView, memberTypeSwitch, changePasswordLayout, changePasswordLinearLayout, changeLanguageLinearLayout, changeDisplayLayout, changeAppIconLayout, notificationLinearLayout, toggleSwitch, troubleshootNotificationLinearLayout, blogLinearLayout, howToEarnLinearLayout, aboutUsLinearLayout, contactUsLinearLayout, privacyPolicyLinearLayout, termConditionLinearLayout, clearCacheLinearLayout, versionUpdateLinearLayout, versionTextView, logoutLayout, logoutLinearLayout);
    }
    // If, say, toggleSwitch were missing, id would be R.id.toggleSwitch and the message would end
    // with that view's full resource name. getResourceName turns the int into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

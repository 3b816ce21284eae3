/*
 * Binds one row of the referral list, holding four text views for the username, created date, last
 * deposit date and affiliate group name. inflate creates the row from its layout and passes it to
 * bind. bind finds each view by id in a loop and fails fast on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.kinglotto4d.R;
import com.evneren.kinglotto4d.common.view.CustomTextView;

/**
 * View binding for one referred user row.
 */
public final class ReferralRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView username;

  @NonNull
  public final CustomTextView createdDate;

  @NonNull
  public final CustomTextView lastDepositDate;

  @NonNull
  public final CustomTextView affiliateGroupName;

  public ReferralRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView username,
      @NonNull CustomTextView createdDate,
      @NonNull CustomTextView lastDepositDate,
      @NonNull CustomTextView affiliateGroupName) {
    this.rootView = rootView;
    this.username = username;
    this.createdDate = createdDate;
    this.lastDepositDate = lastDepositDate;
    this.affiliateGroupName = affiliateGroupName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView after inflating, so a true value needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_referral_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralRowBinding bind(@NonNull View rootView) {
    // The array order must match the constructor's argument order, because views[0] to views[3]
    // are passed by position. Swapping two ids would swap which field gets which view.
    int[] ids = {R.id.username, R.id.createdDate, R.id.lastDepositDate, R.id.affiliateGroupName};
    CustomTextView[] views = new CustomTextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // This throws inside the loop, so later ids are not looked up once one is missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ReferralRowBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3]);
  }
}

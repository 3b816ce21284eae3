package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}

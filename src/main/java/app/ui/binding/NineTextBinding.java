/*
 * Holds a LinearLayout root and eight CustomTextView fields, all set once by the constructor. This
 * class has no bind or inflate, so the caller finds the views and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomTextView;

/**
 * View binding for a layout with eight text views.
 */
public final class NineTextBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView affiliateGroupTextView;

  @NonNull
  public final CustomTextView createdDateTextView;

  @NonNull
  public final CustomTextView firstDepositDateTextView;

  @NonNull
  public final CustomTextView lastDepositDateTextView;

  @NonNull
  public final CustomTextView lastLoginTextView;

  @NonNull
  public final CustomTextView totalTurnoverTextView;

  @NonNull
  public final CustomTextView usernameTextView;

  @NonNull
  public final CustomTextView totalWinlossTextView;

  public NineTextBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView value1,
      @NonNull CustomTextView value2,
      @NonNull CustomTextView value3,
      @NonNull CustomTextView value4,
      @NonNull CustomTextView value5,
      @NonNull CustomTextView value6,
      @NonNull CustomTextView value7,
      @NonNull CustomTextView value8) {
    this.rootView = rootView;
    // All eight parameters share one type, so the mapping from value1 through value8 to the fields
    // is by position alone. For example, value1 is affiliateGroupTextView, value7 is
    // usernameTextView and value8 is totalWinlossTextView; swapped arguments still compile.
    this.affiliateGroupTextView = value1;
    this.createdDateTextView = value2;
    this.firstDepositDateTextView = value3;
    this.lastDepositDateTextView = value4;
    this.lastLoginTextView = value5;
    this.totalTurnoverTextView = value6;
    this.usernameTextView = value7;
    this.totalWinlossTextView = value8;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

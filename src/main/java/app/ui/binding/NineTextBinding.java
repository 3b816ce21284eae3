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
  public final CustomTextView value1;

  @NonNull
  public final CustomTextView value2;

  @NonNull
  public final CustomTextView value3;

  @NonNull
  public final CustomTextView value4;

  @NonNull
  public final CustomTextView value5;

  @NonNull
  public final CustomTextView value6;

  @NonNull
  public final CustomTextView value7;

  @NonNull
  public final CustomTextView value8;

  /**
   * Takes eight value views though the class name says nine; all share one type, so argument order
   * alone decides which field gets which view.
   */
  public NineTextBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView value1,
      @NonNull CustomTextView value2,
      @NonNull CustomTextView value3,
      @NonNull CustomTextView value4,
      @NonNull CustomTextView value5,
      @NonNull CustomTextView value6,
      @NonNull CustomTextView value7,
      @NonNull CustomTextView value8) {
    // Fields are final and assigned once, without validation.
    this.rootView = rootView;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding for a detail card.
 */
public final class DetailCardBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final CustomTextView amount;

  @NonNull
  public final CustomTextView result;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CustomTextView status;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout footer;

  /**
   * Thirteen views in a fixed order; several share CustomTextView, ImageView or LinearLayout, so
   * swapped arguments compile and mis-bind silently.
   */
  public DetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView name,
      @NonNull LinearLayout row,
      @NonNull CustomTextView amount,
      @NonNull CustomTextView result,
      @NonNull ImageView icon,
      @NonNull TextView label,
      @NonNull ImageView arrow,
      @NonNull CustomTextView status,
      @NonNull ConstraintLayout container,
      @NonNull SimpleDraweeView image,
      @NonNull ImageView badge,
      @NonNull LinearLayout footer) {
    // Every parameter is copied into a final field once; nothing is validated beyond the NonNull
    // marks.
    this.rootView = rootView;
    this.name = name;
    this.row = row;
    this.amount = amount;
    this.result = result;
    this.icon = icon;
    this.label = label;
    this.arrow = arrow;
    this.status = status;
    this.container = container;
    this.image = image;
    this.badge = badge;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a row with an icon, an image and two text labels.
 */
public final class ImageTextRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final ImageView icon;

  /**
   * Argument order is title, image, subtitle, icon; title and subtitle share a type, so swapping
   * them still compiles.
   */
  public ImageTextRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView title,
      @NonNull SimpleDraweeView image,
      @NonNull MaterialTextView subtitle,
      @NonNull ImageView icon) {
    // Each field is stored once as given, with no validation beyond NonNull.
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

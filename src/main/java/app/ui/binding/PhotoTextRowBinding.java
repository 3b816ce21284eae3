/*
 * Keeps a LinearLayout root, a text label and a drawee image, all passed in by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A binding class for a layout with an image and a text label.
 */
public final class PhotoTextRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final SimpleDraweeView image;

  public PhotoTextRowBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView image,
      @NonNull MaterialTextView label) {
    this.rootView = rootView;
    // The constructor takes image before label, the reverse of the field order. The two have
    // distinct types, so a swapped call would not compile.
    this.label = label;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

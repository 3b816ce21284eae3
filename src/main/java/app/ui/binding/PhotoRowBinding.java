/*
 * Pairs a LinearLayout root with a single SimpleDraweeView, both supplied to the constructor by a
 * caller that has already located them; getRoot returns the root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A binding class for a row containing a simple image view.
 */
public final class PhotoRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  public PhotoRowBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

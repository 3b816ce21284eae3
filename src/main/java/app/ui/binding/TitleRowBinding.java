package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a row with an icon and a textual label.
 */
public final class TitleRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView label;

  /**
   * Text, icon and layout are accepted but dropped; only rootView and label are kept, and text and
   * label share a type.
   */
  public TitleRowBinding(@NonNull LinearLayout rootView,
                          @NonNull MaterialTextView text,
                          @NonNull ImageView icon,
                          @NonNull RelativeLayout layout,
                          @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a row with an icon, an input and a label; only the root is kept.
 */
public final class EmptyRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Icon, input and label are accepted but discarded, so only rootView is reachable through this
   * binding.
   */
  public EmptyRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon,
      @NonNull EditText input,
      @NonNull MaterialTextView label) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

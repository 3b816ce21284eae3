package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSearchEditText;

/**
 * A binding class providing direct access to the search field.
 */
public final class SearchBarBinding implements ViewBinding {

  @NonNull
  public final CustomSearchEditText rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  /**
   * The root is the custom search view itself; input and icon are its children, stored as given.
   */
  public SearchBarBinding(@NonNull CustomSearchEditText rootView,
      @NonNull EditText input,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.input = input;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with one header and one body element.
 */
public final class ThreeChildRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final BodyBinding body;

  public ThreeChildRowBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
      @NonNull BodyBinding body) {
    // The constructor stores the three references as given, with no checks; the header and body
    // are nested bindings whose roots sit inside rootView.
    this.rootView = rootView;
    this.header = header;
    this.body = body;
  }

  /**
   * getRoot always returns the same rootView passed to the constructor, never a copy.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

/*
 * Binds an included toolbar layout, holding its Toolbar and title text view. There is no inflate
 * here: SpinnerPickerBinding finds the included view and passes it to bind. bind either returns a
 * full binding or throws naming the first missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

/**
 * View binding for the included toolbar: the bar and its title text.
 */
public final class ToolbarBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView titleTextView;

  public ToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id keeps the current lookup so the error path can name it, and toolbar is checked before
    // titleTextView.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the included layout's root is not a
      // LinearLayout.
      return new ToolbarBinding((LinearLayout) rootView, toolbar, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a root that is itself a CustomSearchEditText, holding an EditText under R.id.input and a
 * search icon. bind is the only way to build it here; it checks both children and then casts the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSearchEditText;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

/**
 * A binding class providing direct access to the search field.
 */
public final class SearchBarBinding implements ViewBinding {

  @NonNull
  public final CustomSearchEditText rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView searchImageView;

  public SearchBarBinding(@NonNull CustomSearchEditText rootView,
      @NonNull EditText input,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.input = input;
    this.searchImageView = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }
      // The root must be a CustomSearchEditText for this cast to pass. findChildViewById returns
      // null for a root that is not a ViewGroup, so this root class must have children for bind to
      // get this far.
      return new SearchBarBinding((CustomSearchEditText) rootView, input, searchImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

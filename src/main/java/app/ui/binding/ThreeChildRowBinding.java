/*
 * Binds the three_child_row layout, whose two required children are themselves bound by nested
 * bindings. The view under R.id.header goes to CardActionsBinding.bind and the one under R.id.body
 * goes to RefreshListBinding.bind. inflate delegates to bind, and the resulting object stores the
 * root and the two nested bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for a layout with one header and one body element.
 */
public final class ThreeChildRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardActionsBinding header;

  @NonNull
  public final RefreshListBinding body;

  public ThreeChildRowBinding(@NonNull LinearLayout rootView, @NonNull CardActionsBinding header,
      @NonNull RefreshListBinding body) {
    this.rootView = rootView;
    this.header = header;
    this.body = body;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeChildRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.three_child_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeChildRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's nested bind runs before the body lookup; if it throws, the body is never
      // searched for.
      CardActionsBinding binding_header = CardActionsBinding.bind(header);
      id = R.id.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      RefreshListBinding binding_body = RefreshListBinding.bind(body);
      // Only the nested bindings are stored, so callers reach child views through header and body.
      return new ThreeChildRowBinding((LinearLayout) rootView, binding_header, binding_body);
    }
    // Reached only on a break for header or body; an exception thrown inside a nested bind call
    // bypasses this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

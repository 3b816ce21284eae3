/*
 * Binds an already inflated LinearLayout root that must contain a RecyclerView under R.id.list and
 * a nested section under R.id.listLayout. The nested section is bound through
 * RefreshListBinding.bind. The constructor keeps the root and the nested binding as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

/**
 * Container for a recycler list and a content section.
 */
public final class ListContainerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RefreshListBinding listLayout;

  public ListContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list,
      @NonNull RefreshListBinding content) {
    this.rootView = rootView;
    this.listLayout = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.listLayout;
      // Typed as plain View since it is only passed on to RefreshListBinding.bind. The list is
      // checked first, so a layout missing both reports the list id.
      View listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }
      RefreshListBinding binding_listLayout = RefreshListBinding.bind(listLayout);
      return new ListContainerBinding((LinearLayout) rootView, list, binding_listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

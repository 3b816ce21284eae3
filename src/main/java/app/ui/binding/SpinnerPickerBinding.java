/*
 * Inflates the picker layout and binds its included toolbar and the list of choices. bind finds
 * the toolbar's root and hands it to ToolbarBinding.bind to get a nested binding, then finds the
 * RecyclerView. The finished binding exposes the toolbar through that nested object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;


/**
 * View binding for the picker screen: the toolbar and the list of choices.
 */
public final class SpinnerPickerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its own root is the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RecyclerView rvList;

  public SpinnerPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spinner_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind throws its own NullPointerException if the toolbar's children are
      // missing, so that error surfaces before rvList is even looked up.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      // Both this root and the toolbar's root must be LinearLayouts, since each bind casts its
      // root.
      return new SpinnerPickerBinding((LinearLayout) rootView, binding_toolbarLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

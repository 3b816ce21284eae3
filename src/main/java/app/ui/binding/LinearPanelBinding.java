/*
 * Binds the linear_panel layout and composes two nested bindings. bind first finds a container
 * LinearLayout. It then finds a detail view and hands it to RefreshListBinding.bind, then finds a
 * toolbar view and hands it to ToolbarBinding.bind. The container and both nested bindings are
 * stored beside the root. A missing id among the three ends the sequence with a
 * NullPointerException naming it.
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
 * Binding for a panel with a detail section.
 */
public final class LinearPanelBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RefreshListBinding detail;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The panel view and the nested detail binding are separate fields; detail is a RefreshListBinding
   * whose own root is expected inside this layout.
   */
  public LinearPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panel,
      @NonNull RefreshListBinding detail, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.containerLayout = panel;
    this.detail = detail;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.linear_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.detail;
      // Kept as a plain View because it is only handed to RefreshListBinding.bind, which accepts
      // it as a View.
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup, so if it throws, the toolbar id is never
      // checked and the outer error path is skipped.
      RefreshListBinding binding_detail = RefreshListBinding.bind(detail);
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);
      // The nested bindings are stored rather than their root views, so callers reach those views
      // through detail and toolbarLayout.
      return new LinearPanelBinding((LinearLayout) rootView, containerLayout, binding_detail, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

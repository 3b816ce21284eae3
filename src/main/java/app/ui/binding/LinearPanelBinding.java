package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a panel with a detail section.
 */
public final class LinearPanelBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ContentBinding detail;

  /**
   * The panel view and the nested detail binding are separate fields; detail is a ContentBinding
   * whose own root is expected inside this layout.
   */
  public LinearPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panel,
      @NonNull ContentBinding detail) {
    this.rootView = rootView;
    this.panel = panel;
    this.detail = detail;
  }

  /**
   * getRoot returns the outer layout, not panel.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

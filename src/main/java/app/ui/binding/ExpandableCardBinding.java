package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a container with a list, icons and several rows.
 */
public final class ExpandableCardBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout footer;

  /**
   * Ten views are taken in a fixed order; topRow, bottomRow, container, contentPanel and footer
   * share the LinearLayout type, so a misordered call still compiles but binds the wrong rows.
   */
  public ExpandableCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon,
      @NonNull LinearLayout container,
      @NonNull LinearLayout contentPanel,
      @NonNull RecyclerView list,
      @NonNull ImageView arrowIcon,
      @NonNull LinearLayout topRow,
      @NonNull LinearLayout bottomRow,
      @NonNull TextView label,
      @NonNull LinearLayout footer) {
    // Each field is assigned exactly once from its parameter with no null checks; the NonNull
    // marks are the only guard.
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.contentPanel = contentPanel;
    this.list = list;
    this.arrowIcon = arrowIcon;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.label = label;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

/*
 * Wraps the expandable_card layout, exposing nine children of its LinearLayout root as public
 * final fields: one RecyclerView, two ImageViews, a TextView and five LinearLayouts. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds the nine children in a fixed
 * order and builds the binding, or stops at the first missing id and throws a NullPointerException
 * carrying that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for a container with a list, icons and several rows.
 */
public final class ExpandableCardBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView balanceVisibilityImageView;

  @NonNull
  public final LinearLayout depositLinearLayout;

  @NonNull
  public final LinearLayout historyLinearLayout;

  /**
   * The view under R.id.refreshImageView is typed and cast as a RecyclerView, so changing that
   * layout element's class also requires changing this field.
   */
  @NonNull
  public final RecyclerView refreshImageView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout withdrawLinearLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout transferLinearLayout;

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
    this.rootView = rootView;
    // Constructor parameters map by position: icon to balanceVisibilityImageView, container to
    // depositLinearLayout, contentPanel to historyLinearLayout, list to refreshImageView,
    // bottomRow to withdrawLinearLayout and footer to transferLinearLayout. bind passes the found
    // views in exactly this order.
    this.balanceVisibilityImageView = icon;
    this.depositLinearLayout = container;
    this.historyLinearLayout = contentPanel;
    this.refreshImageView = list;
    this.arrowImageView = arrowIcon;
    this.topRow = topRow;
    this.withdrawLinearLayout = bottomRow;
    this.label = label;
    this.transferLinearLayout = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root itself; the parent only
    // contributes layout params until the manual addView.
    View root = inflater.inflate(R.layout.expandable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceVisibilityImageView;
      ImageView balanceVisibilityImageView = ViewBindings.findChildViewById(rootView, id);
      if (balanceVisibilityImageView == null) {
        break missingId;
      }
      id = R.id.depositLinearLayout;
      LinearLayout depositLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLinearLayout == null) {
        break missingId;
      }
      id = R.id.historyLinearLayout;
      LinearLayout historyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLinearLayout == null) {
        break missingId;
      }
      id = R.id.refreshImageView;
      // If the element under this id were not a RecyclerView, the typed assignment would throw
      // ClassCastException rather than take the missing-view path.
      RecyclerView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }
      id = R.id.topRow;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }
      id = R.id.withdrawLinearLayout;
      LinearLayout withdrawLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLinearLayout == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.transferLinearLayout;
      LinearLayout transferLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLinearLayout == null) {
        break missingId;
      }
      return new ExpandableCardBinding((LinearLayout) rootView, balanceVisibilityImageView, depositLinearLayout, historyLinearLayout, refreshImageView, arrowImageView, topRow, withdrawLinearLayout, label, transferLinearLayout);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

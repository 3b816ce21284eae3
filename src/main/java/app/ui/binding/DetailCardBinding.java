/*
 * Binds the views of the detail_card layout into public final fields, either by inflating that
 * layout itself or by taking an existing root. Both inflate overloads funnel into bind. bind
 * requires twelve children under the root in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Once built, the object only exposes the views, and getRoot
 * returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for a detail card.
 */
public final class DetailCardBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final CustomTextView amount;

  @NonNull
  public final CustomTextView result;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CustomTextView status;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout footer;

  public DetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView name,
      @NonNull LinearLayout row,
      @NonNull CustomTextView amount,
      @NonNull CustomTextView result,
      @NonNull ImageView icon,
      @NonNull TextView label,
      @NonNull ImageView arrow,
      @NonNull CustomTextView status,
      @NonNull ConstraintLayout container,
      @NonNull SimpleDraweeView image,
      @NonNull ImageView badge,
      @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.name = name;
    this.row = row;
    this.amount = amount;
    this.result = result;
    this.icon = icon;
    this.label = label;
    this.arrow = arrow;
    this.status = status;
    this.container = container;
    this.image = image;
    this.badge = badge;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there is no container from which to derive the root's layout params, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent. When a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    // A true flag requires a non-null parent, otherwise addView is called on null. The view is
    // attached before bind runs, so if a child is missing the view stays inside the parent when
    // the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the throw below reports the view that failed.
    int id;
    missingId: {
      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      id = R.id.amount;
      CustomTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      id = R.id.result;
      CustomTextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }
      // findChildViewById walks the root's children in order and returns the first match in their
      // subtrees. If a short id like icon occurred twice below the root, child order would decide
      // which view is bound.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }
      id = R.id.status;
      CustomTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, after every child was found.
      return new DetailCardBinding((LinearLayout) rootView, name, row, amount, result, icon, label, arrow, status, container, image, badge, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an already inflated LinearLayout row holding a value text, an icon, a RelativeLayout and a
 * label text. bind checks value, icon, iconLayout and label in that order and throws a
 * NullPointerException naming the first one missing. Otherwise it passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

/**
 * View binding for a row with an icon and a textual label.
 */
public final class TitleRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView value;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  /**
   * Every view is kept; text (value) and label share a type.
   */
  public TitleRowBinding(@NonNull LinearLayout rootView,
                          @NonNull MaterialTextView text,
                          @NonNull ImageView icon,
                          @NonNull RelativeLayout layout,
                          @NonNull MaterialTextView label) {
    this.rootView = rootView;
    // The assignments do not follow parameter order: the last parameter, label, fills label, and
    // the first, text, fills value. bind passes the R.id.value view first and the R.id.label view
    // last to match.
    this.label = label;
    this.value = text;
    this.icon = icon;
    this.iconLayout = layout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.iconLayout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // The argument order value, icon, iconLayout, label mirrors the constructor. Its two
      // MaterialTextView slots would silently swap if the order changed.
      return new TitleRowBinding((LinearLayout) rootView, value, icon, iconLayout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

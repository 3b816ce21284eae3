/*
 * Holds a LinearLayout root and nine child views: five MaterialTextViews, two RelativeLayouts, a
 * LinearLayout content and a SwipeRevealLayout. The constructor assigns each argument to the field
 * of the same name. No lookup method is provided here, so the caller must have found the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a swipe row.
 */
public final class SwipeRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final RelativeLayout deleteContainer;

  @NonNull
  public final MaterialTextView deleteText;

  @NonNull
  public final RelativeLayout editContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialTextView label;

  /**
   * Typed as the library's SwipeRevealLayout class, so the view passed here must be of that class.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final MaterialTextView extra;

  public SwipeRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView title,
      @NonNull MaterialTextView subtitle,
      @NonNull RelativeLayout deleteContainer,
      @NonNull MaterialTextView deleteText,
      @NonNull RelativeLayout editContainer,
      @NonNull LinearLayout content,
      @NonNull MaterialTextView label,
      @NonNull SwipeRevealLayout swipeLayout,
      @NonNull MaterialTextView extra) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.deleteContainer = deleteContainer;
    this.deleteText = deleteText;
    this.editContainer = editContainer;
    this.content = content;
    this.label = label;
    this.swipeLayout = swipeLayout;
    this.extra = extra;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

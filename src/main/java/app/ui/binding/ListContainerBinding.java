package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Container for a recycler list and a content section.
 */
public final class ListContainerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContentBinding content;

  /**
   * The list argument is accepted but never stored; only rootView and the nested content binding
   * are reachable afterwards.
   */
  public ListContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list,
      @NonNull ContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  /**
   * getRoot returns the outer linear layout, not the content binding's root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

/*
 * Stores a LinearLayout root, a title MaterialTextView and a MaterialCardView handed in by the
 * caller, and returns the root from getRoot. The constructor checks nothing, so it relies on the
 * caller passing views that belong together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a text label and a card.
 */
public final class TextCardBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialCardView card;

  public TextCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView title,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.title = title;
    this.card = card;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

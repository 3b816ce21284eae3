/*
 * Holds the four child views of a toolbar layout, three ImageViews and one MaterialTextView, under
 * a LinearLayout root. bind finds each by id below the given root and returns a binding whose
 * fields are all non-null. There is no inflate method, so the caller supplies an already inflated
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

/**
 * View binding for the bet screen toolbar: back, title, how-to-bet and refresh.
 */
public final class BetToolbarBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  @NonNull
  public final ImageView howToBetImageView;

  @NonNull
  public final ImageView toolbarRefreshImageView;

  public BetToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView,
      @NonNull MaterialTextView toolbarTitleTextView,
      @NonNull ImageView howToBetImageView,
      @NonNull ImageView toolbarRefreshImageView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.howToBetImageView = howToBetImageView;
    this.toolbarRefreshImageView = toolbarRefreshImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BetToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found, say
    // R.id.howToBetImageView when only that one is absent.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }
      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }
      id = R.id.howToBetImageView;
      ImageView howToBetImageView = ViewBindings.findChildViewById(rootView, id);
      if (howToBetImageView == null) {
        break missingId;
      }
      id = R.id.toolbarRefreshImageView;
      ImageView toolbarRefreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRefreshImageView == null) {
        break missingId;
      }
      // Reached once all four views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BetToolbarBinding((LinearLayout) rootView, backImageView, toolbarTitleTextView, howToBetImageView, toolbarRefreshImageView);
    }
    // Names the missing view in the exception message, using the id kept from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

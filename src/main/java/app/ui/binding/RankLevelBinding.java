/*
 * Wraps an already inflated rank level layout: bind looks up a badge image, its title text and six
 * rank layouts numbered 0 to 5, then stores them in final fields. There is no inflate method here,
 * so the caller inflates the layout and passes its root to bind; that root must be a LinearLayout.
 * Either every field is set, or bind throws naming the first missing view.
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
 * View binding for the rank level page: the badge, its title and one text block per rank.
 */
public final class RankLevelBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textView;

  /**
   * rank0Layout through rank5Layout are six separate fields, not a list, so code that picks one by
   * rank number has to map the number to the field itself.
   */
  @NonNull
  public final LinearLayout rank0Layout;

  @NonNull
  public final LinearLayout rank1Layout;

  @NonNull
  public final LinearLayout rank2Layout;

  @NonNull
  public final LinearLayout rank3Layout;

  @NonNull
  public final LinearLayout rank4Layout;

  @NonNull
  public final LinearLayout rank5Layout;

  public RankLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView,
      @NonNull MaterialTextView textView,
      @NonNull LinearLayout rank0Layout,
      @NonNull LinearLayout rank1Layout,
      @NonNull LinearLayout rank2Layout,
      @NonNull LinearLayout rank3Layout,
      @NonNull LinearLayout rank4Layout,
      @NonNull LinearLayout rank5Layout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.rank0Layout = rank0Layout;
    this.rank1Layout = rank1Layout;
    this.rank2Layout = rank2Layout;
    this.rank3Layout = rank3Layout;
    this.rank4Layout = rank4Layout;
    this.rank5Layout = rank5Layout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankLevelBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error path after the labeled block reports the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The six rank layouts are checked in order from 0 to 5. With rank3Layout and rank5Layout
      // both absent, the message names rank3Layout.
      id = R.id.rank0Layout;
      LinearLayout rank0Layout = ViewBindings.findChildViewById(rootView, id);
      if (rank0Layout == null) {
        break missingId;
      }
      id = R.id.rank1Layout;
      LinearLayout rank1Layout = ViewBindings.findChildViewById(rootView, id);
      if (rank1Layout == null) {
        break missingId;
      }
      id = R.id.rank2Layout;
      LinearLayout rank2Layout = ViewBindings.findChildViewById(rootView, id);
      if (rank2Layout == null) {
        break missingId;
      }
      id = R.id.rank3Layout;
      LinearLayout rank3Layout = ViewBindings.findChildViewById(rootView, id);
      if (rank3Layout == null) {
        break missingId;
      }
      id = R.id.rank4Layout;
      LinearLayout rank4Layout = ViewBindings.findChildViewById(rootView, id);
      if (rank4Layout == null) {
        break missingId;
      }
      id = R.id.rank5Layout;
      LinearLayout rank5Layout = ViewBindings.findChildViewById(rootView, id);
      if (rank5Layout == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all eight lookups pass, and any other root
      // type throws ClassCastException here.
      return new RankLevelBinding((LinearLayout) rootView, imageView, textView, rank0Layout, rank1Layout, rank2Layout, rank3Layout, rank4Layout, rank5Layout);
    }
    // The int id is converted to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the order detail layout and looks up its thirteen required child views in one pass,
 * keeping them in final fields for the screen code to fill. Both inflate overloads end in bind,
 * which can also be called on a view inflated elsewhere. bind either returns a complete binding or
 * throws, so no field is null once the object exists. The view returned by getRoot is the same
 * LinearLayout that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for the order detail screen: the order fields, the remark and the round and win lists.
 */
public final class OrderDetailBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView idLabelText;

  @NonNull
  public final CustomTextView statusText;

  @NonNull
  public final CustomTextView createdAtText;

  @NonNull
  public final CustomTextView betDateText;

  @NonNull
  public final CustomTextView betAmountText;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final MaterialTextView remarkTextView;

  @NonNull
  public final MaterialCardView betScriptCardView;

  @NonNull
  public final MaterialCardView betTwoScriptCardView;

  @NonNull
  public final RecyclerView betRecyclerView;

  @NonNull
  public final LinearLayout roundContainer;

  @NonNull
  public final LinearLayout winSection;

  @NonNull
  public final LinearLayout winContainer;

  public OrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView idLabelText,
      @NonNull CustomTextView statusText,
      @NonNull CustomTextView createdAtText,
      @NonNull CustomTextView betDateText,
      @NonNull CustomTextView betAmountText,
      @NonNull LinearLayout remarkLayout,
      @NonNull MaterialTextView remarkTextView,
      @NonNull MaterialCardView betScriptCardView,
      @NonNull MaterialCardView betTwoScriptCardView,
      @NonNull RecyclerView betRecyclerView,
      @NonNull LinearLayout roundContainer,
      @NonNull LinearLayout winSection,
      @NonNull LinearLayout winContainer) {
    this.rootView = rootView;
    this.idLabelText = idLabelText;
    this.statusText = statusText;
    this.createdAtText = createdAtText;
    this.betDateText = betDateText;
    this.betAmountText = betAmountText;
    this.remarkLayout = remarkLayout;
    this.remarkTextView = remarkTextView;
    this.betScriptCardView = betScriptCardView;
    this.betTwoScriptCardView = betTwoScriptCardView;
    this.betRecyclerView = betRecyclerView;
    this.roundContainer = roundContainer;
    this.winSection = winSection;
    this.winContainer = winContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, but attaching is
    // left to the explicit addView below. When attachToParent is true the parent must be non-null,
    // or addView fails.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was not
    // found. The lookups run in field order, and the first absent view is the one reported.
    int id;
    // The labeled block is left by break at the first missing view, which skips the constructor
    // call and falls through to the error path.
    missingId: {
      id = R.id.idLabelText;
      // findChildViewById searches each child subtree of rootView, so these views may sit at any
      // depth below the root.
      CustomTextView idLabelText = ViewBindings.findChildViewById(rootView, id);
      if (idLabelText == null) {
        break missingId;
      }
      id = R.id.statusText;
      CustomTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.createdAtText;
      CustomTextView createdAtText = ViewBindings.findChildViewById(rootView, id);
      if (createdAtText == null) {
        break missingId;
      }
      id = R.id.betDateText;
      CustomTextView betDateText = ViewBindings.findChildViewById(rootView, id);
      if (betDateText == null) {
        break missingId;
      }
      id = R.id.betAmountText;
      CustomTextView betAmountText = ViewBindings.findChildViewById(rootView, id);
      if (betAmountText == null) {
        break missingId;
      }
      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }
      id = R.id.remarkTextView;
      MaterialTextView remarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarkTextView == null) {
        break missingId;
      }
      id = R.id.betScriptCardView;
      MaterialCardView betScriptCardView = ViewBindings.findChildViewById(rootView, id);
      if (betScriptCardView == null) {
        break missingId;
      }
      id = R.id.betTwoScriptCardView;
      MaterialCardView betTwoScriptCardView = ViewBindings.findChildViewById(rootView, id);
      if (betTwoScriptCardView == null) {
        break missingId;
      }
      id = R.id.betRecyclerView;
      RecyclerView betRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (betRecyclerView == null) {
        break missingId;
      }
      id = R.id.roundContainer;
      LinearLayout roundContainer = ViewBindings.findChildViewById(rootView, id);
      if (roundContainer == null) {
        break missingId;
      }
      id = R.id.winSection;
      LinearLayout winSection = ViewBindings.findChildViewById(rootView, id);
      if (winSection == null) {
        break missingId;
      }
      id = R.id.winContainer;
      LinearLayout winContainer = ViewBindings.findChildViewById(rootView, id);
      if (winContainer == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException if the layout's root is some other
      // type, even when every child was found.
      return new OrderDetailBinding((LinearLayout) rootView, idLabelText, statusText, createdAtText, betDateText, betAmountText, remarkLayout, remarkTextView, betScriptCardView, betTwoScriptCardView, betRecyclerView, roundContainer, winSection, winContainer);
    }
    // getResourceName turns the int id into its full resource name, so a missing winContainer, for
    // example, is reported by name instead of by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the twenty-six children of the grid_detail layout, beneath a LinearLayout root, as
 * public final fields: fourteen MaterialTextViews, eleven LinearLayouts and one SimpleDraweeView.
 * Creation goes either through inflate, which inflates and then delegates, or straight through
 * bind for a root that already exists. bind walks the ids one by one in a fixed order, and the
 * first lookup that returns null ends the walk with a NullPointerException naming that id.
 * Otherwise it hands every view, in the constructor's parameter order, to the constructor, which
 * stores them without checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * View binding for a detail card with multiple rows of data.
 */
public final class GridDetailBinding implements ViewBinding {

  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot returns it widened to View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView firstLabel;

  @NonNull
  public final MaterialTextView secondLabel;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final MaterialTextView firstValue;

  @NonNull
  public final MaterialTextView secondValue;

  /**
   * The only image field, typed as the drawee view class, so a layout element of another class
   * under R.id.photo makes bind throw ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView photo;

  /**
   * Row and text fields are numbered independently: there is no value3 field, and row4 matches
   * only label4 by number. Nothing in this class ties a row to the text views it contains.
   */
  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final MaterialTextView label4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final MaterialTextView value5;

  @NonNull
  public final MaterialTextView value6;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final MaterialTextView value7;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final MaterialTextView value8;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final MaterialTextView value9;

  @NonNull
  public final LinearLayout row9;

  @NonNull
  public final MaterialTextView value10;

  @NonNull
  public final LinearLayout row10;

  @NonNull
  public final MaterialTextView value11;

  @NonNull
  public final LinearLayout row11;

  @NonNull
  public final MaterialTextView value12;

  @NonNull
  public final LinearLayout row12;

  @NonNull
  public final MaterialTextView lastValue;

  public GridDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView firstLabel,
      @NonNull MaterialTextView secondLabel,
      @NonNull LinearLayout firstRow,
      @NonNull MaterialTextView firstValue,
      @NonNull MaterialTextView secondValue,
      @NonNull SimpleDraweeView photo,
      @NonNull LinearLayout row3,
      @NonNull LinearLayout row4,
      @NonNull MaterialTextView label4,
      @NonNull LinearLayout row5,
      @NonNull MaterialTextView value5,
      @NonNull MaterialTextView value6,
      @NonNull LinearLayout row6,
      @NonNull MaterialTextView value7,
      @NonNull LinearLayout row7,
      @NonNull MaterialTextView value8,
      @NonNull LinearLayout row8,
      @NonNull MaterialTextView value9,
      @NonNull LinearLayout row9,
      @NonNull MaterialTextView value10,
      @NonNull LinearLayout row10,
      @NonNull MaterialTextView value11,
      @NonNull LinearLayout row11,
      @NonNull MaterialTextView value12,
      @NonNull LinearLayout row12,
      @NonNull MaterialTextView lastValue) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstRow = firstRow;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.photo = photo;
    this.row3 = row3;
    this.row4 = row4;
    this.label4 = label4;
    this.row5 = row5;
    this.value5 = value5;
    this.value6 = value6;
    this.row6 = row6;
    this.value7 = value7;
    this.row7 = row7;
    this.value8 = value8;
    this.row8 = row8;
    this.value9 = value9;
    this.row9 = row9;
    this.value10 = value10;
    this.row10 = row10;
    this.value11 = value11;
    this.row11 = row11;
    this.value12 = value12;
    this.row12 = row12;
    this.lastValue = lastValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static GridDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent. A
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.grid_detail, parent, false);
    // addView runs before bind, so if bind then throws, the view remains a child of parent. A true
    // flag with a null parent throws NullPointerException from this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridDetailBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at any break it names the view just found missing.
    int id;
    // Every break leaves this block and falls through to the throw; the only normal exit is the
    // return at its end.
    missingId: {
      id = R.id.firstLabel;
      // findChildViewById searches the root's children and their descendants, and the result is
      // cast to MaterialTextView on assignment. A view of another class with this id raises
      // ClassCastException instead of taking the break.
      MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.secondLabel;
      MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }
      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      id = R.id.firstValue;
      MaterialTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }
      id = R.id.secondValue;
      MaterialTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }
      id = R.id.photo;
      SimpleDraweeView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }
      // label4 is looked up between row4 and row5. This lookup order, not the field order, decides
      // which id is reported when several are absent.
      id = R.id.label4;
      MaterialTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }
      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }
      id = R.id.value5;
      MaterialTextView value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }
      id = R.id.value6;
      MaterialTextView value6 = ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }
      id = R.id.row6;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }
      id = R.id.value7;
      MaterialTextView value7 = ViewBindings.findChildViewById(rootView, id);
      if (value7 == null) {
        break missingId;
      }
      id = R.id.row7;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }
      id = R.id.value8;
      MaterialTextView value8 = ViewBindings.findChildViewById(rootView, id);
      if (value8 == null) {
        break missingId;
      }
      id = R.id.row8;
      LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }
      id = R.id.value9;
      MaterialTextView value9 = ViewBindings.findChildViewById(rootView, id);
      if (value9 == null) {
        break missingId;
      }
      id = R.id.row9;
      LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }
      id = R.id.value10;
      MaterialTextView value10 = ViewBindings.findChildViewById(rootView, id);
      if (value10 == null) {
        break missingId;
      }
      id = R.id.row10;
      LinearLayout row10 = ViewBindings.findChildViewById(rootView, id);
      if (row10 == null) {
        break missingId;
      }
      id = R.id.value11;
      MaterialTextView value11 = ViewBindings.findChildViewById(rootView, id);
      if (value11 == null) {
        break missingId;
      }
      id = R.id.row11;
      LinearLayout row11 = ViewBindings.findChildViewById(rootView, id);
      if (row11 == null) {
        break missingId;
      }
      id = R.id.value12;
      MaterialTextView value12 = ViewBindings.findChildViewById(rootView, id);
      if (value12 == null) {
        break missingId;
      }
      id = R.id.row12;
      LinearLayout row12 = ViewBindings.findChildViewById(rootView, id);
      if (row12 == null) {
        break missingId;
      }
      // lastValue is the final lookup, so a layout missing only this view still runs all
      // twenty-five earlier searches before failing.
      id = R.id.lastValue;
      MaterialTextView lastValue = ViewBindings.findChildViewById(rootView, id);
      if (lastValue == null) {
        break missingId;
      }
      // Arguments line up with the constructor's parameters one for one. Fourteen are
      // MaterialTextView and eleven LinearLayout, so a transposition among same-typed ones would
      // compile and bind the wrong view.
      return new GridDetailBinding((LinearLayout) rootView, firstLabel, secondLabel, firstRow, firstValue, secondValue, photo, row3, row4, label4, row5, value5, value6, row6, value7, row7, value8, row8, value9, row9, value10, row10, value11, row11, value12, row12, lastValue);
    }
    // Converts the failing numeric id into its package:type/entry name for the message; a missing
    // value9 gives a name ending in id/value9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

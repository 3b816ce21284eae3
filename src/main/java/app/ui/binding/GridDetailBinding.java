package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a detail card with multiple rows of data.
 */
public final class GridDetailBinding implements ViewBinding {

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

  @NonNull
  public final SimpleDraweeView photo;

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

  /**
   * Twenty-seven views in strict order; rows and values alternate with shared types, so shifting
   * one argument compiles and misbinds every later field.
   */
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
    // Each parameter is assigned once to its same-named final field, with no checks beyond
    // NonNull; order of assignment has no effect.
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

  /**
   * getRoot returns the outer linear layout, not any row.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

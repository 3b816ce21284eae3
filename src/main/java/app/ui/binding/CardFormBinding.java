/*
 * Holds typed references to the views of a form card, built from an already inflated root through
 * the static bind method. bind looks up twelve required children below the root in a fixed order
 * and passes them, with the root cast to LinearLayout, to the constructor, which stores each in a
 * public final field. The first id that cannot be found stops the search and becomes a
 * NullPointerException naming that resource. getRoot then returns the same root that was handed to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

/**
 * View binding for a card containing text and an input with a button.
 */
public final class CardFormBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText customEditText;

  @NonNull
  public final MaterialCardView customMaterialCardView;

  @NonNull
  public final MaterialTextView customMaterialTextView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final MaterialTextView errorMaterialTextView;

  @NonNull
  public final MaterialButton extraButton;

  @NonNull
  public final MaterialTextView isMandatory;

  @NonNull
  public final SimpleDraweeView mobilePrefixImage;

  @NonNull
  public final LinearLayout mobilePrefixLayout;

  @NonNull
  public final MaterialTextView mobilePrefixText;

  @NonNull
  public final MaterialTextView prefixTextView;

  @NonNull
  public final LinearLayout labelLayout;

  /**
   * All thirteen views become final fields.
   */
  public CardFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditText input,
      @NonNull MaterialCardView card,
      @NonNull MaterialTextView title,
      @NonNull ImageView icon,
      @NonNull MaterialTextView subtitle,
      @NonNull MaterialButton button,
      @NonNull MaterialTextView caption,
      @NonNull LinearLayout layout,
      @NonNull SimpleDraweeView image,
      @NonNull LinearLayout row,
      @NonNull MaterialTextView label,
      @NonNull MaterialTextView value) {
    this.rootView = rootView;
    // Parameter names differ from field names and the mapping is purely positional, so bind must
    // pass views in exactly this order: input, card, title, icon, subtitle, button and caption,
    // then layout, which lands in labelLayout.
    this.customEditText = input;
    this.customMaterialCardView = card;
    this.customMaterialTextView = title;
    this.endIcon = icon;
    this.errorMaterialTextView = subtitle;
    this.extraButton = button;
    this.isMandatory = caption;
    this.mobilePrefixImage = image;
    this.mobilePrefixLayout = row;
    this.mobilePrefixText = label;
    this.prefixTextView = value;
    this.labelLayout = layout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so at any break it still holds the id that just came
    // back null.
    int id;
    // The labeled block gives one failure exit: each break jumps past the return to the throw
    // below, and leaving the block normally is impossible.
    missingId: {
      id = R.id.customEditText;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and the result is cast to EditText on assignment. A view of another class under this id
      // therefore throws ClassCastException instead of taking the break.
      EditText customEditText = ViewBindings.findChildViewById(rootView, id);
      if (customEditText == null) {
        break missingId;
      }
      id = R.id.customMaterialCardView;
      MaterialCardView customMaterialCardView = ViewBindings.findChildViewById(rootView, id);
      if (customMaterialCardView == null) {
        break missingId;
      }
      id = R.id.customMaterialTextView;
      MaterialTextView customMaterialTextView = ViewBindings.findChildViewById(rootView, id);
      if (customMaterialTextView == null) {
        break missingId;
      }
      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }
      id = R.id.errorMaterialTextView;
      MaterialTextView errorMaterialTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMaterialTextView == null) {
        break missingId;
      }
      id = R.id.extraButton;
      MaterialButton extraButton = ViewBindings.findChildViewById(rootView, id);
      if (extraButton == null) {
        break missingId;
      }
      id = R.id.isMandatory;
      MaterialTextView isMandatory = ViewBindings.findChildViewById(rootView, id);
      if (isMandatory == null) {
        break missingId;
      }
      id = R.id.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      id = R.id.mobilePrefixImage;
      SimpleDraweeView mobilePrefixImage = ViewBindings.findChildViewById(rootView, id);
      if (mobilePrefixImage == null) {
        break missingId;
      }
      id = R.id.mobilePrefixLayout;
      LinearLayout mobilePrefixLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilePrefixLayout == null) {
        break missingId;
      }
      id = R.id.mobilePrefixText;
      MaterialTextView mobilePrefixText = ViewBindings.findChildViewById(rootView, id);
      if (mobilePrefixText == null) {
        break missingId;
      }
      id = R.id.prefixTextView;
      MaterialTextView prefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextView == null) {
        break missingId;
      }
      // The LinearLayout cast runs only after all twelve lookups succeed, so a root of another
      // type passes every search and then fails here.
      return new CardFormBinding((LinearLayout) rootView, customEditText, customMaterialCardView, customMaterialTextView, endIcon, errorMaterialTextView, extraButton, isMandatory, labelLayout, mobilePrefixImage, mobilePrefixLayout, mobilePrefixText, prefixTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing endIcon
    // is reported with a name ending in id/endIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

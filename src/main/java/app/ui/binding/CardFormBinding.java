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

/**
 * View binding for a card containing text and an input with a button.
 */
public final class CardFormBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView value;

  /**
   * The layout argument is accepted but not stored; the other twelve views become final fields in
   * parameter order.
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
    // Assignments skip layout; input, card and the text views are each stored once without checks.
    this.rootView = rootView;
    this.input = input;
    this.card = card;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.button = button;
    this.caption = caption;
    this.image = image;
    this.row = row;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

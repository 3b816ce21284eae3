/*
 * Binds the bet_two_row layout: a LinearLayout root with a number label, a drawee image, a text
 * input and a clear icon. inflate produces the root and defers to bind. bind needs all four
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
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
 * View binding for a row with an icon, an image and two text labels.
 */
public final class ImageTextRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView numberTextView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final EditText inputTextView;

  @NonNull
  public final ImageView clearImageView;

  public ImageTextRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView title,
      @NonNull SimpleDraweeView image,
      @NonNull EditText subtitle,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    // By position, title becomes numberTextView, subtitle (an EditText) becomes inputTextView, and
    // icon becomes clearImageView.
    this.numberTextView = title;
    this.image = image;
    this.inputTextView = subtitle;
    this.clearImageView = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the inflated root so bind can search it; until addView below, the
    // parent, if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.bet_two_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numberTextView;
      MaterialTextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // The input is found under R.id.etAmount, an id that differs from its field name, so a
      // missing input makes the error name etAmount. Renaming either side means updating this
      // lookup.
      id = R.id.etAmount;
      EditText inputTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }
      id = R.id.clearImageView;
      ImageView clearImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearImageView == null) {
        break missingId;
      }
      // The LinearLayout cast runs only after all four lookups succeed.
      return new ImageTextRowBinding((LinearLayout) rootView, numberTextView, image, inputTextView, clearImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the share page's root layout and its four child views, so callers can
 * reach them without repeated lookups. Only a constructor and getRoot are here, so whatever builds
 * this binding must pass in views already found in the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * View binding for the share page: the referral link, its QR code and the copy and share buttons.
 */
public final class FragmentShareBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView referrerLinkTextView;

  @NonNull
  public final ImageView shareImageView;

  public FragmentShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView copyButton,
      @NonNull ImageView qrCodeImageView,
      @NonNull TextView referrerLinkTextView,
      @NonNull ImageView shareImageView) {
    // Views are stored as passed, and nothing here checks them despite the NonNull marks.
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.qrCodeImageView = qrCodeImageView;
    this.referrerLinkTextView = referrerLinkTextView;
    this.shareImageView = shareImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

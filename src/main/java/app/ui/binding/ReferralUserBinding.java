/*
 * Binds the referral user sheet, holding three labels, a name text view and three buttons for
 * rename, transfer and changing the affiliate group. bind collects the seven views by id into an
 * array and passes it to a private constructor that unpacks it by index. bind, reached directly or
 * through inflate, is therefore the only way to build one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.kinglotto4d.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for the referral user sheet: the user's labels and the rename, transfer and
 * change-group buttons.
 */
public final class ReferralUserBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;
  @NonNull public final MaterialTextView nameLabel;
  @NonNull public final MaterialTextView userIDLabel;
  @NonNull public final MaterialTextView phoneLabel;
  @NonNull public final MaterialTextView nameTextView;
  @NonNull public final MaterialButton renameButton;
  @NonNull public final MaterialButton transferButton;
  @NonNull public final MaterialButton changeAffiliateGroupButton;

  /**
   * Indexes 0 to 6 must line up with the ids array in bind. Each cast throws ClassCastException if
   * the view at that id is a different class.
   */
  private ReferralUserBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.nameLabel = (MaterialTextView) views[0];
    this.userIDLabel = (MaterialTextView) views[1];
    this.phoneLabel = (MaterialTextView) views[2];
    this.nameTextView = (MaterialTextView) views[3];
    this.renameButton = (MaterialButton) views[4];
    this.transferButton = (MaterialButton) views[5];
    this.changeAffiliateGroupButton = (MaterialButton) views[6];
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_referral_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralUserBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.nameLabel, R.id.userIDLabel, R.id.phoneLabel, R.id.nameTextView, R.id.renameButton,
        R.id.transferButton, R.id.changeAffiliateGroupButton};
    // The array is typed as View so the lookups never cast; type checking happens in the
    // constructor instead.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The loop stops at the first absent id and names it, so the array passed on never holds
        // null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ReferralUserBinding((LinearLayout) rootView, views);
  }
}

/*
 * Inflates a ConstraintLayout from a layout resource given as a raw integer and checks that two
 * Guideline children and a title text view exist. Only the root and the title are kept. The checks
 * are nested ifs rather than a labeled block, and any failure throws a NullPointerException naming
 * the last id tried.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.kinglotto4d.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a layout that renders a title within a guideline layout.
 */
public final class GuidelineLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tryAgainText;

  public GuidelineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.tryAgainText = title;
  }

  @NonNull
  public static GuidelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the returned view is the layout root itself.
    View root = inflater.inflate(2131427386, null, false);
    // Tracks the id of the view checked last, for the error message
    int missingId = R.id.guideLine1;
    // The Guideline lookups only confirm presence. Their results are not stored, so the cast
    // serves only as a type check.
    if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideLine1) != null) {
      missingId = R.id.guideLine2;
      if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideLine2) != null) {
        missingId = R.id.titleTextView;
        MaterialTextView title = ViewBindings.findChildViewById(root, R.id.titleTextView);
        if (title != null) {
          // This cast runs only after all three lookups succeed, so a root that is not a
          // ConstraintLayout fails here with ClassCastException.
          ConstraintLayout castedRoot = (ConstraintLayout) root;
          return new GuidelineLayoutBinding(castedRoot, title);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

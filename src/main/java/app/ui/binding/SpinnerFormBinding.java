/*
 * Binds the spinner_form layout: a LinearLayout root with a title text, a RecyclerView, a
 * CustomSpinnerEditText and a submit button. inflate delegates to bind. bind requires the four
 * children in the order nameTextView, list, spinner, submitButton and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Binding for a form with a title, a list, a spinner and a button.
 */
public final class SpinnerFormBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomSpinnerEditText spinner;

  @NonNull
  public final MaterialButton submitButton;

  public SpinnerFormBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView title,
      @NonNull RecyclerView list,
      @NonNull CustomSpinnerEditText spinner,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    // title is stored as nameTextView; the other parameters keep their field names.
    this.nameTextView = title;
    this.list = list;
    this.spinner = spinner;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation hands bind the layout root itself; until addView, the optional parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.spinner_form, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, before any view lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.list;
      // ListContainerBinding also binds a list by R.id.list. Each binding searches only below its
      // own root, so the two do not interfere.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.spinner;
      CustomSpinnerEditText spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // Cast to LinearLayout after all four views were found.
      return new SpinnerFormBinding((LinearLayout) rootView, nameTextView, list, spinner, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

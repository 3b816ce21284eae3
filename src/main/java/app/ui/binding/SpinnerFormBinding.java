package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneren.kinglotto4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a form with a title, a list, a spinner and a button.
 */
public final class SpinnerFormBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomSpinnerEditText spinner;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Argument order is root, title, list, spinner, submit button; swapping two of the same type
   * would compile and bind the wrong view silently.
   */
  public SpinnerFormBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView title,
      @NonNull RecyclerView list,
      @NonNull CustomSpinnerEditText spinner,
      @NonNull MaterialButton submitButton) {
    // Fields are final and assigned once, so the binding always refers to the views from one
    // inflation.
    this.rootView = rootView;
    this.title = title;
    this.list = list;
    this.spinner = spinner;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

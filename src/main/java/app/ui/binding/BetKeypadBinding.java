/*
 * Holds direct references to the views of a keypad layout: a root LinearLayout, an inner
 * keypadLayout and nineteen MaterialButtons, ten digit keys and nine action keys. The class has no
 * inflate method, so a caller inflates the layout itself and passes its root to bind. bind looks
 * up each child in field order and builds the instance through the constructor, and getRoot then
 * hands back that same root. A missing child stops bind with a NullPointerException naming the
 * absent id, so a binding returned by bind never holds a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import com.evneren.kinglotto4d.R;

/**
 * View binding for the bet number keypad: the digit keys and the action keys.
 */
public final class BetKeypadBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to LinearLayout there; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout keypadLayout;

  /**
   * keypad0 to keypad9 are ten separate fields, not an array, so code that wires up the digits
   * must name each one.
   */
  @NonNull
  public final MaterialButton keypad0;

  @NonNull
  public final MaterialButton keypad1;

  @NonNull
  public final MaterialButton keypad2;

  @NonNull
  public final MaterialButton keypad3;

  @NonNull
  public final MaterialButton keypad4;

  @NonNull
  public final MaterialButton keypad5;

  @NonNull
  public final MaterialButton keypad6;

  @NonNull
  public final MaterialButton keypad7;

  @NonNull
  public final MaterialButton keypad8;

  @NonNull
  public final MaterialButton keypad9;

  /**
   * The action keys are required just like the digits; a layout lacking any one of them fails
   * bind.
   */
  @NonNull
  public final MaterialButton keypadPlus;

  @NonNull
  public final MaterialButton keypadNext;

  @NonNull
  public final MaterialButton keypadRoll;

  @NonNull
  public final MaterialButton keypadAdd;

  @NonNull
  public final MaterialButton keypadDelete;

  @NonNull
  public final MaterialButton keypadBack;

  @NonNull
  public final MaterialButton keypadSave;

  @NonNull
  public final MaterialButton keypadClear;

  /**
   * Typed as MaterialButton, so the layout's view with this id must be a MaterialButton or bind
   * fails on the cast.
   */
  @NonNull
  public final MaterialButton keypadCollapseKeyboardImageView;

  /**
   * Stores each argument unchanged and checks none of them. The non-null guarantee comes from
   * bind, which calls this only after all twenty lookups succeed.
   */
  public BetKeypadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keypadLayout,
      @NonNull MaterialButton keypad0,
      @NonNull MaterialButton keypad1,
      @NonNull MaterialButton keypad2,
      @NonNull MaterialButton keypad3,
      @NonNull MaterialButton keypad4,
      @NonNull MaterialButton keypad5,
      @NonNull MaterialButton keypad6,
      @NonNull MaterialButton keypad7,
      @NonNull MaterialButton keypad8,
      @NonNull MaterialButton keypad9,
      @NonNull MaterialButton keypadPlus,
      @NonNull MaterialButton keypadNext,
      @NonNull MaterialButton keypadRoll,
      @NonNull MaterialButton keypadAdd,
      @NonNull MaterialButton keypadDelete,
      @NonNull MaterialButton keypadBack,
      @NonNull MaterialButton keypadSave,
      @NonNull MaterialButton keypadClear,
      @NonNull MaterialButton keypadCollapseKeyboardImageView) {
    this.rootView = rootView;
    this.keypadLayout = keypadLayout;
    this.keypad0 = keypad0;
    this.keypad1 = keypad1;
    this.keypad2 = keypad2;
    this.keypad3 = keypad3;
    this.keypad4 = keypad4;
    this.keypad5 = keypad5;
    this.keypad6 = keypad6;
    this.keypad7 = keypad7;
    this.keypad8 = keypad8;
    this.keypad9 = keypad9;
    this.keypadPlus = keypadPlus;
    this.keypadNext = keypadNext;
    this.keypadRoll = keypadRoll;
    this.keypadAdd = keypadAdd;
    this.keypadDelete = keypadDelete;
    this.keypadBack = keypadBack;
    this.keypadSave = keypadSave;
    this.keypadClear = keypadClear;
    this.keypadCollapseKeyboardImageView = keypadCollapseKeyboardImageView;
  }

  /**
   * Returns the root given to bind, so attaching getRoot() to a parent attaches the whole keypad.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Searches beneath rootView for each required id in turn. The first lookup that returns null
   * ends the search and leads to the exception after the block.
   */
  @NonNull
  public static BetKeypadBinding bind(@NonNull View rootView) {
    // Declared outside the block and set before each lookup, so after a break it still holds the
    // id that failed. For example, if keypadRoll is absent, id equals R.id.keypadRoll when control
    // leaves the block.
    int id;
    // A labeled block lets each failed lookup jump to one shared error path with a plain break,
    // instead of repeating the throw twenty times.
    missingId: {
      id = R.id.keypadLayout;
      LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }
      id = R.id.keypad0;
      MaterialButton keypad0 = ViewBindings.findChildViewById(rootView, id);
      if (keypad0 == null) {
        break missingId;
      }
      id = R.id.keypad1;
      MaterialButton keypad1 = ViewBindings.findChildViewById(rootView, id);
      if (keypad1 == null) {
        break missingId;
      }
      id = R.id.keypad2;
      MaterialButton keypad2 = ViewBindings.findChildViewById(rootView, id);
      if (keypad2 == null) {
        break missingId;
      }
      id = R.id.keypad3;
      MaterialButton keypad3 = ViewBindings.findChildViewById(rootView, id);
      if (keypad3 == null) {
        break missingId;
      }
      id = R.id.keypad4;
      MaterialButton keypad4 = ViewBindings.findChildViewById(rootView, id);
      if (keypad4 == null) {
        break missingId;
      }
      id = R.id.keypad5;
      MaterialButton keypad5 = ViewBindings.findChildViewById(rootView, id);
      if (keypad5 == null) {
        break missingId;
      }
      id = R.id.keypad6;
      MaterialButton keypad6 = ViewBindings.findChildViewById(rootView, id);
      if (keypad6 == null) {
        break missingId;
      }
      id = R.id.keypad7;
      MaterialButton keypad7 = ViewBindings.findChildViewById(rootView, id);
      if (keypad7 == null) {
        break missingId;
      }
      id = R.id.keypad8;
      MaterialButton keypad8 = ViewBindings.findChildViewById(rootView, id);
      if (keypad8 == null) {
        break missingId;
      }
      id = R.id.keypad9;
      MaterialButton keypad9 = ViewBindings.findChildViewById(rootView, id);
      if (keypad9 == null) {
        break missingId;
      }
      id = R.id.keypadPlus;
      MaterialButton keypadPlus = ViewBindings.findChildViewById(rootView, id);
      if (keypadPlus == null) {
        break missingId;
      }
      id = R.id.keypadNext;
      MaterialButton keypadNext = ViewBindings.findChildViewById(rootView, id);
      if (keypadNext == null) {
        break missingId;
      }
      id = R.id.keypadRoll;
      MaterialButton keypadRoll = ViewBindings.findChildViewById(rootView, id);
      if (keypadRoll == null) {
        break missingId;
      }
      id = R.id.keypadAdd;
      MaterialButton keypadAdd = ViewBindings.findChildViewById(rootView, id);
      if (keypadAdd == null) {
        break missingId;
      }
      id = R.id.keypadDelete;
      MaterialButton keypadDelete = ViewBindings.findChildViewById(rootView, id);
      if (keypadDelete == null) {
        break missingId;
      }
      id = R.id.keypadBack;
      MaterialButton keypadBack = ViewBindings.findChildViewById(rootView, id);
      if (keypadBack == null) {
        break missingId;
      }
      id = R.id.keypadSave;
      MaterialButton keypadSave = ViewBindings.findChildViewById(rootView, id);
      if (keypadSave == null) {
        break missingId;
      }
      id = R.id.keypadClear;
      MaterialButton keypadClear = ViewBindings.findChildViewById(rootView, id);
      if (keypadClear == null) {
        break missingId;
      }
      id = R.id.keypadCollapseKeyboardImageView;
      MaterialButton keypadCollapseKeyboardImageView = ViewBindings.findChildViewById(rootView, id);
      if (keypadCollapseKeyboardImageView == null) {
        break missingId;
      }
      // Reached only when all twenty views were found. The cast requires the bound root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new BetKeypadBinding((LinearLayout) rootView, keypadLayout, keypad0, keypad1, keypad2, keypad3, keypad4, keypad5, keypad6, keypad7, keypad8, keypad9, keypadPlus, keypadNext, keypadRoll, keypadAdd, keypadDelete, keypadBack, keypadSave, keypadClear, keypadCollapseKeyboardImageView);
    }
    // Turns the failing id into its full resource name, so the message says which view the layout
    // lacks, such as the entry name keypadRoll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

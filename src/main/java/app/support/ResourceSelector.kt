package app.support

import android.content.Context
import android.graphics.drawable.Drawable
import contexts.ContextColors

/**
 * Picks one of two color or drawable resources depending on a flag.
 * */
public class ResourceSelector(val context: Context) {
  /**
   * When isAvailableColor is false, colorResId is ignored and defHomeColor is resolved instead.
   * Whichever id is chosen must exist.
   */
  fun getColor(colorResId: Int, isAvailableColor: Boolean, defHomeColor: Int): Int {
      return if (isAvailableColor) {
          ContextColors.getColor(context, colorResId)
      } else {
          ContextColors.getColor(context, defHomeColor)
      }
  }

  fun getDrawable(drawableResId: Int, isAvailableColor: Boolean, defHomeDrawable: Int): Drawable? {
      return if (isAvailableColor) {
          ContextColors.getDrawable(context, drawableResId)
      } else {
          ContextColors.getDrawable(context, defHomeDrawable)
      }
  }
}

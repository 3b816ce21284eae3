/*
 * Resolves a color or drawable through ContextCompat, using the first resource id when the flag is
 * true and the fallback id otherwise.
 */
package app.support

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Picks one of two color or drawable resources depending on a flag.
 * */
public class ResourceSelector(val context: Context) {
  fun getColor(colorResId: Int, isAvailableColor: Boolean, defHomeColor: Int): Int {
      return if (isAvailableColor) {
          ContextCompat.getColor(context, colorResId)
      } else {
          ContextCompat.getColor(context, defHomeColor)
      }
  }

  /**
   * The result is nullable because ContextCompat.getDrawable's result is.
   */
  fun getDrawable(drawableResId: Int, isAvailableColor: Boolean, defHomeDrawable: Int): Drawable? {
      return if (isAvailableColor) {
          ContextCompat.getDrawable(context, drawableResId)
      } else {
          ContextCompat.getDrawable(context, defHomeDrawable)
      }
  }
}

package app.support

import android.content.Context
import android.util.TypedValue

/**
 * Converts dimensions and compares version names.
 * */
public class DimensionProvider(val context: Context) {
  /**
   * Util for converting dp to pixel
   * */
  public fun dpToPx(dp: Float): Int {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
  }

  /**
   * Whether this build offers the Google sign-in; the screens also check that Play services are
   * available.
   */
  public fun isGooglePlayEnabled(): Boolean = true

    /**
     * Compares the built-in version name "1.1.0" with [newVersionName] and returns 1, 0 or -1.
     */
    public fun compareVersion(newVersionName: String): Int {
      // Compares numerically part by part after dropping trailing empty parts. Against "1.2" this
      // gives 1, "1.1.0" gives 0 and "1.0.9" gives -1. Non-numeric parts throw
      // NumberFormatException.
      val currentVersionName: Array<String> = "1.1.0".split(Regex("\\."))
        .dropLastWhile({ it.length == 0 }).toTypedArray()
      val latestVersionName: Array<String> =
        newVersionName.split(Regex("\\.")).dropLastWhile({ it.length == 0 })
          .toTypedArray()
      var isVersionSmaller: Int = 0
      val endLowerVersion = Math.min(currentVersionName.size, latestVersionName.size)
      for (i in 0 until endLowerVersion) {
        val currentValue: Int = Integer.parseInt(currentVersionName[i])
        val latestValue: Int = Integer.parseInt(latestVersionName[i])
        if (currentValue < latestValue) {
          isVersionSmaller = 1
          break
        } else if (currentValue > latestValue) {
          isVersionSmaller = -1
          break
        }
      }
      if (isVersionSmaller == 0 && currentVersionName.size != latestVersionName.size) {
        return if (currentVersionName.size < latestVersionName.size) {
          1
        } else {
          -1
        }
      }
      return isVersionSmaller
    }
}

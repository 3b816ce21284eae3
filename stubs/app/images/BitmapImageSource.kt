// Stand-in for a Fresco internal (a decoded bitmap with its rotation) that the merged classes name.
package app.images

import android.graphics.Bitmap

class BitmapImageSource(private val bitmap: Bitmap, private val radius: Int, private val gravity: Int) : ImageSource {
    fun bitmap() = bitmap
    fun radius() = radius
    fun gravity() = gravity
}

// Stand-in for a Fresco internal (an oriented drawable) that the merged classes name: draws the wrapped drawable rotated.
package app.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

class RotatedDrawable(private val inner: Drawable, private val rotation: Int, private val exifOrientation: Int) : Drawable() {
    override fun draw(canvas: Canvas) {
        val save = canvas.save()
        canvas.rotate(rotation.toFloat(), bounds.exactCenterX(), bounds.exactCenterY())
        inner.bounds = bounds
        inner.draw(canvas)
        canvas.restoreToCount(save)
    }
    override fun setAlpha(alpha: Int) { inner.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { inner.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java") override fun getOpacity(): Int = inner.opacity
}

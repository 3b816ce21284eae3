// Stand-in for an AndroidX core internal (the async typeface loader callback) that the merged class app.dispatch2.DispatchRunnable names.
package app.dispatch2

object TypefaceLoader {
    interface TypefaceView {
        fun onTypefaceLoaded(typeface: android.graphics.Typeface)
    }
}

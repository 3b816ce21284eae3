// Stand-in for an AppCompat widget internal (a tooltip/popup helper) that the merged classes name: only the members used.
package androidx.appcompat.widget

import android.view.View

class e0_2(private val anchor: View) {
    /** Hides the helper's popup; the flag says whether it was shown from a touch. */
    fun c(fromTouch: Boolean) {
        anchor.isPressed = false
    }
}

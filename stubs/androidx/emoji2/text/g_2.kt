// Stand-in for an AndroidX emoji2 internal (the font-request metadata loader) that the merged classes name: only the members used.
package androidx.emoji2.text

import android.content.Context
import typefaces.FontInfo

class g_2 {
    class b_2(@JvmField val a: Context, private val font: FontInfo) {
        @JvmField val d = Any()
        @JvmField var h: InitCallback? = null

        fun c(): FontInfo = font

        /** Drops the callback once loading is over. */
        fun b() {
            synchronized(d) { h = null }
        }
    }

    interface InitCallback {
        fun b(metadata: h_2)
        fun a(error: Throwable)
    }
}

// Stand-in for a Firebase platform-info internal (a version extractor) that the merged classes name: only the members used.
package I5

import android.content.Context

class e_2 {
    fun interface a_2 {
        /** The library version read from the context. */
        fun c(context: Context): String
    }
}

// Stand-in for an AndroidX core font-request result that the merged classes read: only the members used.
package typefaces

import android.net.Uri

class FontInfo(@JvmField val location: Uri, @JvmField val resultCode: Int)

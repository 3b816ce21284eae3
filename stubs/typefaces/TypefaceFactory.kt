// Stand-in for an AndroidX core TypefaceCompat internal that the merged classes name: only the members used.
package typefaces

import android.content.Context
import android.graphics.Typeface

object TypefaceFactory {
    @JvmField val impl = Impl()

    class Impl {
        /** Builds a typeface from the first font file found. */
        fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? {
            val font = fonts.firstOrNull { it.resultCode == 0 } ?: return null
            val file = FontFileUtils.copyToCache(context, font.location) ?: return null
            return try { Typeface.createFromFile(file) } catch (e: RuntimeException) { null } finally { file.delete() }
        }
    }
}

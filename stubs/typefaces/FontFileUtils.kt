// Stand-in for an AndroidX core TypefaceCompatUtil internal that the merged classes name: only the members used.
package typefaces

import android.content.Context
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

object FontFileUtils {
    /** Reads the whole font file behind the uri; null when it cannot be read. */
    @JvmStatic fun mapFile(context: Context, uri: Uri): ByteBuffer? = try {
        context.contentResolver.openInputStream(uri)?.use { ByteBuffer.wrap(it.readBytes()) }
    } catch (e: Exception) {
        null
    }

    @JvmStatic fun copyToCache(context: Context, uri: Uri): File? {
        val bytes = mapFile(context, uri) ?: return null
        val file = File.createTempFile("font", ".ttf", context.cacheDir)
        file.writeBytes(bytes.array())
        return file
    }
}

package util.image

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.support.UriBase64Encoder
import java.io.File

/**
 * The deposit receipt picked through the system file picker: a local copy (for the size check),
 * the Base64 text sent as the receipt, and the name shown.
 */
class FileResolver(val context: Context) {

    /** Copies the content to the cache folder; null when it cannot be read. */
    fun resolveFile(uri: Uri): String? = try {
        // The fixed name means each copy overwrites the last, so the cache holds one receipt at a
        // time.
        val file = File(context.cacheDir, "receipt")
        // The path is returned only after the copy completes. A null stream makes the whole result
        // null.
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }?.let { file.absolutePath }
    } catch (e: Exception) {
        // Any failure, such as a missing permission or an I/O error, gives null instead of
        // throwing.
        null
    }

    /** The receipt as the server takes it: the file's bytes in Base64. */
    fun resolvePath(uri: Uri?): String? = UriBase64Encoder(context).encodeUriToBase64(uri)

    fun getFileName(uri: Uri?): String? {
        uri ?: return null
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // This takes the first row's display name, which may itself be null. The last path
            // segment is used only when the query fails or finds no row.
            if (it.moveToFirst()) return it.getString(0)
        }
        return uri.lastPathSegment
    }
}

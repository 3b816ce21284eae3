package app.support

import android.content.Context
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Reads the content behind a [Uri] and encodes it as Base64.
 * */
public class UriBase64Encoder(val context: Context) {

  /**
   * Returns null for a null Uri, a Uri that cannot be opened, or any read error. Base64.DEFAULT
   * inserts line breaks into the output.
   */
  fun encodeUriToBase64(fileUri: Uri?): String? {
    try {
      val inputStream: InputStream? = if (fileUri != null) context.getContentResolver().openInputStream(fileUri) else null
      val outputStream: ByteArrayOutputStream = ByteArrayOutputStream()
      val buffer: ByteArray = ByteArray(1024)
      var bytesRead: Int
      inputStream.use { _ ->
        // a missing stream fails here and ends in the catch below
        while ((inputStream?.read(buffer)).also { bytesRead = it!! }!! != -1) {
          outputStream.write(buffer, 0, bytesRead)
        }
      }
      val fileBytes: ByteArray = outputStream.toByteArray()
      return Base64.encodeToString(fileBytes, Base64.DEFAULT)
    } catch (e: Exception) {
      return null
    }
  }
}

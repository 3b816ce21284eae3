/*
 * Builds a File for a subdirectory of the app's external files directory, deleting it first if
 * asked and creating it when it is missing.
 */
package app.support

import android.content.Context
import java.io.File

/**
 * Resolves directories under the app's external files directory.
 * */
public class ContextProvider(val context: Context) {
  fun getOrCreateDir(fileDir: String, isCreateDir: Boolean, clearFile: Boolean): File {
    val f: File = File("${context.getExternalFilesDir(null)}/${fileDir}/")
    if (clearFile) {
      f.delete()
    }
    if (isCreateDir && !f.exists()) {
      f.mkdirs()
    }
    return File("${context.getExternalFilesDir(null)}/${fileDir}/")
  }
}

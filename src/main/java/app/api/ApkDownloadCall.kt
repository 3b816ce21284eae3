package app.api

import app.support.ConfigRepository
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Downloads the new APK from [url] into the app's "/kinglotto4d" folder under [fileName] (".apk"
 * added when missing, "android.apk" without a name), the name UpdateInstallTask installs from.
 * Returns the finished progress, 1.
 */
class ApkDownloadCall(val downloader: ConfigRepository, val fileName: String?, val url: String?) : Callable<Float> {
    override fun call(): Float {
        val dir = downloader.fileStorageManager.getOrCreateDir("/kinglotto4d", true, true)
        // For example, "v2" gives "v2.apk", "v2.APK" stays as it is, and null gives "android.apk".
        val name = if (fileName?.endsWith(".apk", ignoreCase = true) == true) fileName else "${fileName ?: "android"}.apk"
        // A missing link fails before any request is made.
        val request = Request.Builder().url(url ?: throw IOException("No download link")).build()
        // execute() blocks the calling thread, so call() must not run on the main thread.
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download failed: HTTP ${response.code}")
            // An existing file with the same name is overwritten.
            File(dir, name).outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        return 1f
    }
}

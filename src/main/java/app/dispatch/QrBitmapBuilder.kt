package app.dispatch

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws [text] as a QR code [size] pixels square, in [color] on white.
 */
class QrBitmapBuilder(val text: String, val size: Int) {
    /**
     * Applied when the bitmap is drawn, so set it before calling createBitmap; a later change
     * needs a new bitmap.
     */
    var color: Int = Color.BLACK

    /** The code with a quiet zone of [margin] modules. */
    fun createBitmap(margin: Int): Bitmap {
        val hints = mapOf(EncodeHintType.MARGIN to margin, EncodeHintType.CHARACTER_SET to "UTF-8")
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
        // The matrix can be larger than [size] when the code needs more pixels, so the bitmap uses
        // the matrix's own width and height.
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Row-major: with a width of 200, module (3, 2) lands at index 403.
                pixels[y * matrix.width + x] = if (matrix[x, y]) color else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}

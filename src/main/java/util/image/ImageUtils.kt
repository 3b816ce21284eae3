/*
 * Combines a small ObjectConstructor and TimeSource implementation with unrelated static helpers.
 * The helpers score same-colour runs in a QR ByteMatrix and check list indexes, building readable
 * exception messages. Others compare or decode single-byte text, clamp a capacity and validate
 * positive arguments. The InputStream extensions read image width and height from fixed header
 * offsets and fill a buffer. The stream readers depend on where the stream is positioned when they
 * are called.
 */
package util.image

import androidx.viewbinding.ViewBinding
import app.screens.BaseActivity
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.qrcode.encoder.ByteMatrix
import java.io.InputStream
import java.util.ArrayDeque
import time.TimeSource
import com.google.common.base.Strings as TextFormat

class ImageUtils(@JvmField val kind: Int, marker: Byte) : ObjectConstructor<Any>, TimeSource {

    constructor(owner: Any?, binding: ViewBinding?, kind: Int) : this(kind, 0)

    constructor(activity: BaseActivity?, kind: Int) : this(kind, 0)

    // The set is only created with the given capacity and then dropped.
    constructor(capacity: Int) : this(20, 0) {
        LinkedHashSet<Any>(capacity)
    }

    override fun now(): Long = System.currentTimeMillis()

    /**
     * A kind of 16 produces an ArrayDeque; every other kind, including the 20 set by the capacity
     * constructor, produces a LinkedTreeMap.
     */
    override fun construct(): Any =
        when (kind) {
            16 -> ArrayDeque<Any>()
            else -> LinkedTreeMap<Any, Any>()
        }

    fun rejectFlag(flag: Boolean) {
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var instance: ImageUtils? = null

        /**
         * A run of n equal cells with n at least 5 adds n minus 2. For example, a row of 7 equal
         * cells adds 5. Runs restart on every row or column, and the check after the inner loop
         * counts a run that reaches the edge.
         */
        @JvmStatic
        fun computeRunPenalty(matrix: ByteMatrix, horizontal: Boolean): Int {
            var penalty = 0
            val outer = if (horizontal) matrix.height else matrix.width
            val inner = if (horizontal) matrix.width else matrix.height
            for (i in 0 until outer) {
                var runLength = 0
                // Starting at -1 makes the first cell open a new run; if that cell itself holds
                // -1, runLength only goes from 0 to 1, so the count stays right.
                var runColor: Byte = -1
                for (j in 0 until inner) {
                    val value = if (horizontal) matrix.array[i][j] else matrix.array[j][i]
                    if (value == runColor) {
                        runLength++
                    } else {
                        if (runLength >= 5) penalty += runLength - 2
                        runLength = 1
                        runColor = value
                    }
                }
                if (runLength >= 5) penalty += runLength - 2
            }
            return penalty
        }

        /**
         * Builds the message only. A negative index is reported first; otherwise the index is said
         * to exceed size, and a negative size throws IllegalArgumentException instead.
         */
        @JvmStatic
        fun checkIndexMessage(index: Int, size: Int, desc: String): String =
            when {
                index < 0 -> TextFormat.lenientFormat("%s (%s) must not be negative", desc, index)
                else -> {
                    require(size >= 0) { "negative size: $size" }
                    TextFormat.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
                }
            }

        /**
         * Valid indexes are 0 to size minus 1. For example, index 3 with size 3 throws "index (3)
         * must be less than size (3)".
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val message = if (index < 0) {
                    TextFormat.lenientFormat("%s (%s) must not be negative", "index", index)
                } else {
                    require(size >= 0) { "negative size: $size" }
                    TextFormat.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * A position may equal size, so the range is 0 to size inclusive.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
        }

        /**
         * Start is blamed before end, and the order message appears only when both lie in range.
         * For example, start 4, end 2, size 5 gives "end index (2) must not be less than start
         * index (4)".
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message = when {
                    start < 0 || start > size -> checkIndexMessage(start, size, "start index")
                    end < 0 || end > size -> checkIndexMessage(end, size, "end index")
                    else -> TextFormat.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun matchesBytes(text: String, bytes: ByteArray): Boolean {
            // Only the low 8 bits of each char are compared, so a char above 0xFF can match a
            // byte; the lengths must be equal.
            return bytes.size == text.length && (bytes.indices).all { text[it].code.toByte() == bytes[it] }
        }

        @JvmStatic
        fun clampToMaxCapacity(value: Int, minimum: Int): Int {
            require(minimum <= 1073741823) {
                TextFormat.lenientFormat("min (%s) must be less than or equal to max (%s)", minimum, 1073741823)
            }
            // The result lies between minimum and 1073741823. For example, value 5 with minimum 10
            // gives 10, and a value above the cap is lowered to 1073741823.
            return Math.min(Math.max(value, minimum), 1073741823)
        }

        @JvmStatic
        fun bytesToLatin1String(bytes: ByteArray): String {
            // The output has exactly one char per input byte.
            return buildString {
                for (byte in bytes) {
                    // Each byte is mapped to one char. toUShort sign-extends, so negative bytes
                    // become chars at 0xFF80 and above, not 0x80 to 0xFF.
                    // Taking the byte as unsigned first maps them to 0x80 to 0xFF.
                    append(Char(byte.toUByte().toUShort()))
                }
            }
        }

        @JvmStatic
        fun InputStream.skipFourBytes() {
            // Each result is discarded; at end of stream read returns -1 and no error is raised.
            read(); read(); read(); read()
        }

        @JvmStatic
        fun InputStream.readWebpDimensions(): Pair<Int, Int>? {
            // skip may move fewer than 7 bytes, and at end of stream read gives -1, which becomes
            // 255 after masking.
            skip(7)
            val b0 = read() and 0xFF
            val b1 = read() and 0xFF
            val b2 = read() and 0xFF
            // If the three fixed bytes do not match, the stream is left partly consumed and null
            // is returned.
            if (!(b0 == 0x9D && b1 == 0x01 && b2 == 0x2A)) return null
            // Both values are 16-bit little-endian. For example, bytes 0x40 then 0x01 give 320.
            val width = (read() and 0xFF) or ((read() and 0xFF) shl 8)
            val height = (read() and 0xFF) or ((read() and 0xFF) shl 8)
            return Pair(width, height)
        }

        @JvmStatic
        fun InputStream.readLosslessDimensions(): Pair<Int, Int>? {
            skipFourBytes()
            if ((read() and 0xFF) != 0x2F) return null
            val b0 = read() and 0xFF
            val b1 = read() and 0xFF
            val b2 = read() and 0xFF
            val b3 = read() and 0xFF
            // Width is b0 plus the low 6 bits of b1, plus 1. For example, b0 0xFF and b1 0x00 give
            // 256.
            val width = ((b0 or ((b1 and 0x3F) shl 8)) + 1)
            // Height takes b1's top 2 bits as its lowest bits, then b2, then b3's low 4 bits, plus
            // 1. For example, b1 0x40, b2 0x01 and b3 0 give 6.
            val height = (((b2 shl 2) or ((b1 and 0xC0) shr 6) or ((b3 and 0x0F) shl 10)) + 1)
            return Pair(width, height)
        }

        @JvmStatic
        fun InputStream.readFully(buffer: ByteArray, len: Int): Int {
            if (len < 0) throw IndexOutOfBoundsException("len is negative")
            var count = 0
            // Loops because a single read may return fewer bytes than asked. It stops early at end
            // of stream, so the returned count can be below len.
            while (count < len) {
                val read = read(buffer, count, len - count)
                if (read == -1) break
                count += read
            }
            return count
        }

        @JvmStatic
        fun checkPositive(value: Int, name: String) {
            // Zero also fails. For example, checkPositive(0, "size") throws "size > 0 required but
            // it was 0".
            if (value <= 0) throw IllegalArgumentException("$name > 0 required but it was $value")
        }
    }
}

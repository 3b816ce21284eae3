package app.random

import java.util.Random

/**
 * In nextBits, the mask -bitCount shr 31 makes bitCount 0 return zero, since an unsigned shift by
 * 32 keeps every bit.
 */
internal abstract class RandomSourceBase : RandomUtil() {

    /** The only abstract member of this class: returns the underlying [Random] instance. */
    abstract fun getRandom(): Random

    /** Returns an Int with the particular number of lowest bits filled with random data and all other bits set to zero. */
    final override fun nextBits(bitCount: Int): Int =
        (getRandom().nextInt().toUInt() shr (32 - bitCount)).toInt() and (-bitCount shr 31)

    final override fun nextInt(): Int =
        getRandom().nextInt()
}

package app.random

import app.sdk.AndroidSdk
import random.ThreadLocalRandomSource
import java.io.Serializable

abstract class RandomUtil {
    abstract fun nextBits(bits: Int): Int

    open fun nextInt(): Int = nextBits(32)

    open fun nextInt(from: Int, until: Int): Int {
        if (!(until > from)) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        // This can overflow: from = -2 and until = Int.MAX_VALUE wrap n to Int.MIN_VALUE + 1,
        // which is negative.
        val n = until - from

        // the range size is positive, or exactly 2^31 after overflow
        if (n > 0 || n == Int.MIN_VALUE) {
            // n is a power of 2
            if ((n and -n) == n) {
                // For n = 8 this draws 31 - 28 = 3 bits, giving 0..7; for n = 2^31 it draws all 31
                // bits.
                return from + nextBits(31 - n.countLeadingZeroBits())
            }

            var v: Int
            // A draw is retried when it lands in the incomplete last block of n, where bits - v +
            // n - 1 overflows, so every residue stays equally likely.
            do {
                val bits = nextInt() ushr 1
                v = bits % n
            } while (bits - v + (n - 1) < 0)

            return from + v
        }

        // the range size does not fit in an Int: draw until a value falls inside the range
        var rnd: Int
        do {
            rnd = nextInt()
        } while (from > rnd || rnd >= until)
        return rnd
    }

    /** Shared instance that delegates every call to the platform [implementation]. */
    class DefaultRandom : RandomUtil(), Serializable {
        /**
         * Serialization writes Serialized, so reading it back yields the shared Default, not a new
         * DefaultRandom.
         */
        private fun writeReplace(): Any = Serialized

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
        override fun nextInt(): Int = implementation.nextInt()

        override fun nextInt(from: Int, until: Int): Int =
            implementation.nextInt(from, until)

        /** Serialized stand-in that resolves back to [Default]. */
        object Serialized : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = Default
        }
    }

    companion object {
        init {
            // This runs before Default and implementation are created, because companion
            // initializers execute in textual order.
            PlatformInit
        }

        val Default = DefaultRandom()

        /** Platform generator, chosen by the Android SDK level. */
        internal val implementation: RandomSourceBase =
            if (AndroidSdk.SdkLevel.sdkInt?.let { it < 34 } == true) ThreadLocalPlatformRandom()
            else ThreadLocalRandomSource()
    }
}

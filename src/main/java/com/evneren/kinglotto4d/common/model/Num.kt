/*
 * Wraps a Double as an inline, parcelable number whose operators each return a new Num, with Int,
 * Float and Long constructors widening to Double.
 */
package com.evneren.kinglotto4d.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class Num(val value: Double) : Parcelable {

    constructor(value: Int) : this(value.toDouble())
    constructor(value: Float) : this(value.toDouble())
    constructor(value: Long) : this(value.toDouble())

    operator fun plus(other: Num) = Num(value + other.value)
    operator fun minus(other: Num) = Num(value - other.value)
    operator fun times(other: Num) = Num(value * other.value)
    operator fun times(other: Int) = Num(value * other)
    operator fun div(other: Num) = Num(value / other.value)
    operator fun rem(other: Num) = Num(value % other.value)
    operator fun unaryMinus() = Num(-value)
    operator fun compareTo(other: Num) = value.compareTo(other.value)

    operator fun rangeTo(other: Num): IntRange {
        // Both ends must be whole numbers or an IllegalArgumentException is thrown, so
        // Num(2.0)..Num(5.0) gives 2..5.
        require(isInt() && other.isInt()) { "Cannot create range with non-integer Num values" }
        return this.toInt()..other.toInt()
    }

    /**
     * True only with no fractional part, so 3.0 passes and 3.5 fails, while NaN and infinities
     * fail because their remainder is NaN.
     */
    fun isInt() = value % 1.0 == 0.0

    fun toDouble() = value
    fun toInt() = value.toInt()
    fun toLong() = value.toLong()

    /**
     * Whole values print without a decimal point, so Num(4.0) gives "4" and Num(4.5) gives "4.5".
     */
    override fun toString(): String {
        return when {
            this.isInt() -> this.toInt().toString()
            else -> this.value.toString()
        }
    }

}

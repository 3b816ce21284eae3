/*
 * Checks the money formatting helpers: two decimals, an optional currency prefix, and a dash for
 * null.
 */
package app.ui

import com.evneren.kinglotto4d.common.model.Num
import org.junit.Assert.assertEquals
import org.junit.Test

class MoneyFormatTest {
    @Test
    fun amountsShowTwoDecimalsTruncatedWithTheCurrencyPrefix() {
        assertEquals("MYR 1234.50", Num(1234.5).formatDecimal("MYR"))
        // 1.239 shows as 1.23, not 1.24, because the extra digits are cut.
        assertEquals("1.23", 1.239.formatDecimal())
        assertEquals("-1.23", (-1.239).formatDecimal())
        assertEquals("-", null.formatNumberOrDash())
        assertEquals("10.00", "10".formatNumberOrDash())
    }
}

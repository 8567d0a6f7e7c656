/*
 * Pins formatDecimal's output: with no mode given 0.125 rounds up to 0.13 but HALF_EVEN gives
 * 0.12, zeros pad to the digits asked, and isGroupingUsed adds thousands separators.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.RoundingMode

class NumberUtilsTest {
    @Test
    fun formatDecimalFollowsDigitsRoundingAndGrouping() {
        assertEquals("0.13", formatDecimal(0.125, 2))
        assertEquals("0.12", formatDecimal(0.125, 2, RoundingMode.HALF_EVEN))
        assertEquals("1.500", formatDecimal(1.5, 3))
        assertEquals("1234567", formatDecimal(1234567.0, 0))
        assertEquals("1,234,567", formatDecimal(1234567.0, 0, isGroupingUsed = true))
    }
}

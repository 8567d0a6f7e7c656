/*
 * Cash.money falls back to userCash divided by 10000 and rounded down to cents (19999 gives 1.99)
 * until money is set.
 */
package com.renrilin.stepaward.base.bean

import org.junit.Assert.assertEquals
import org.junit.Test

class CashTest {
    @Test
    fun emptyMoneyIsUserCashInTenThousandthsRoundedDown() {
        val cash = Cash()
        cash.userCash = 19999
        assertEquals("1.99", cash.money)
        cash.money = "5.00"
        assertEquals("5.00", cash.money)
    }
}

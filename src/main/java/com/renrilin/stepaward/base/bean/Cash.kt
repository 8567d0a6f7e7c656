/*
 * Holds a user's cash as an integer and exposes it as a money string when none is set.
 */
package com.renrilin.stepaward.base.bean

import java.math.RoundingMode
import unnamed.formatDecimal

class Cash {
    /**
     * 用户现金
     */
    var userCash: Int = 0

    /**
     * 金额字符串；为空时由 userCash / 10000 保留两位小数、向下取整得出。
     */
    var money: String = ""
        get() {
            if (field.isEmpty()) {
                // Multiplying by 1.0 forces Double division; plain Int division would drop the
                // fraction, e.g. 12345 / 10000 gives 1.
                return formatDecimal(userCash * 1.0 / 10000, 2, RoundingMode.DOWN, false)
            }
            return field
        }
}

@file:JvmName("NumberUtils")

package unnamed

import java.math.RoundingMode
import java.text.NumberFormat

/**
 * 格式化小数
 *
 * @param value            要格式化的值
 * @param decimalDigits    小数位数
 * @param roundingMode     舍入模式
 * @param isGroupingUsed   是否分组
 * @return 格式化后的值
 */
fun formatDecimal(
    value: Double,
    decimalDigits: Int,
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
    isGroupingUsed: Boolean = false
): String {
    val format = NumberFormat.getInstance()
    format.isGroupingUsed = isGroupingUsed
    format.minimumFractionDigits = decimalDigits
    format.maximumFractionDigits = decimalDigits
    format.roundingMode = roundingMode
    return format.format(value)
}

/**
 * 将字符串转换为 Int；为 null、为空或转换失败时返回 0
 */
fun parseIntOrZero(number: String?): Int {
    return try {
        if (number.isNullOrEmpty()) 0 else number.toInt()
    } catch (e: Exception) {
        0
    }
}

/*
 * Converts an integer dp value to pixels through DensityUtil.
 */
package unnamed

object DisplayUtils {
    fun dp2px(dp: Int): Int = DensityUtil.dp(dp.toFloat())
}

/*
 * Converts dp to whole pixels through SizeUtils, using the current display density.
 */
package unnamed

import com.blankj.utilcode.util.SizeUtils

object DensityUtil {
    fun dp(dp: Float): Int = SizeUtils.dp2px(dp)
}

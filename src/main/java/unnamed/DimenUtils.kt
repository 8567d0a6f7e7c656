/*
 * Static alias, callable from Java, for DensityUtil.dp, converting dp to pixels.
 */
package unnamed

object DimenUtils {
    @JvmStatic
    fun dp(dp: Float): Int = DensityUtil.dp(dp)
}

/*
 * Static Java entry that logs through Logger under its default tag.
 */
package unnamed

object LogUtils {
    @JvmStatic
    fun log(message: String) = Logger.log(message)
}

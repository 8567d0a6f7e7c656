/*
 * Static Java entry that forwards a message and tag to Logger.log.
 */
package unnamed

object LogHelper {
    @JvmStatic
    fun log(message: String, tag: String) = Logger.log(message, tag)
}

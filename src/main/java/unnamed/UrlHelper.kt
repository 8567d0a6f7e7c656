/*
 * Appends a query parameter: "a?x=1" plus "y=2" gives "a?x=1&y=2", with no encoding.
 */
package unnamed

object UrlHelper {
    @JvmStatic
    fun appendParam(url: String, param: String) = url + (if (url.contains("?")) "&" else "?") + param
}

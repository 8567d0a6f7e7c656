/*
 * Writes debug-level logcat lines, using the tag "Logger" when the caller gives none.
 */
package unnamed

import android.util.Log

object Logger {
    fun log(message: String, tag: String = "Logger") {
        Log.d(tag, message)
    }
}

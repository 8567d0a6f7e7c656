/*
 * Remembers the day of the last red-packet claim as a yyyyMMdd string.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RedPackageState {
    /**
     * Locale.US keeps the digits ASCII; the device time zone decides when a new day begins, after
     * which isClaimedToday reads false.
     */
    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun isClaimedToday() = KeyValueStore.getString("KEY_RED_PACKAGE_CLAIM_DAY") == today()

    fun markClaimedToday() = KeyValueStore.putString("KEY_RED_PACKAGE_CLAIM_DAY", today())
}

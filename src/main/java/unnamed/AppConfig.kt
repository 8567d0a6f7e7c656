/*
 * Check is enabled only when the check_enabled setting reads "true", ignoring case.
 */
package unnamed

object AppConfig {
    fun isCheckEnabled() = AppSettings.get("check_enabled").toBoolean()
}

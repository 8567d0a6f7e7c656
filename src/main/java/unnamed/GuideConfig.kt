/*
 * True only when the new_guide setting reads "true", ignoring case.
 */
package unnamed

/**
 * 新版引导：设置项 new_guide
 */
object GuideConfig {
    fun isNewGuide() = AppSettings.get("new_guide").toBoolean()
}

/*
 * Ads count as off only when the ad_disabled setting reads "true", ignoring case; an unset value
 * leaves them on.
 */
package unnamed

/**
 * 广告总开关：设置项 ad_disabled
 */
object AdSwitch {
    fun isAdDisabled() = AppSettings.get("ad_disabled").toBoolean()
}

/*
 * Every flag reads settings on each call. isEnabled is true only when the channel setting equals
 * the given name exactly, including case.
 */
package unnamed

import com.blankj.utilcode.util.Utils

object FeatureFlags {
    fun isAuditMode() = AppSettings.get("audit_mode").toBoolean()

    fun isEnabled(channel: String) = ChannelUtils.getChannel(Utils.getApp()) == channel

    fun isDirectNaviEnabled() = AppSettings.get("direct_navi").toBoolean()

    fun isFlowEnabled() = AppSettings.get("flow_enabled").toBoolean()

    fun isMapLevelEnabled() = AppSettings.get("map_level").toBoolean()
}

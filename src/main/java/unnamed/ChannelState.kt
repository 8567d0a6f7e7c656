/*
 * Both checks read settings on every call, so a change takes effect without any caching.
 */
package unnamed

/**
 * 审核与安全模式：审核即 FeatureFlags 的审核模式，安全模式为设置项 safe_mode
 */
object ChannelState {
    @JvmStatic
    fun isAudit() = FeatureFlags.isAuditMode()

    @JvmStatic
    fun isSafeMode() = AppSettings.get("safe_mode").toBoolean()
}

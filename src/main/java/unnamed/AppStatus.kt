/*
 * Restricted means audit mode or safe mode is on. The device id becomes an empty string when none
 * is returned.
 */
package unnamed

import com.blankj.utilcode.util.Utils

/**
 * 应用状态：受限（审核或安全模式）与设备标识
 */
object AppStatus {
    fun isRestricted() = ChannelState.isAudit() || ChannelState.isSafeMode()

    fun getId(): String = DeviceIdProvider.getDeviceId(Utils.getApp()) ?: ""
}

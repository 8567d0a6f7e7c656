/*
 * Forwards to DeviceInfo.isTargetManufacturer without consulting the context.
 */
package unnamed

import android.content.Context

object DeviceCheck {
    /**
     * 是否为目标厂商的设备
     */
    @JvmStatic
    fun isMatched(context: Context) = DeviceInfo.isTargetManufacturer()
}

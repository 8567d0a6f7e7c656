/*
 * Permission checks through PermissionUtils plus a per-permission request time.
 */
package unnamed

import com.blankj.utilcode.util.PermissionUtils

/**
 * 权限是否已授予，以及最近一次申请的时间
 */
object PermissionStore {
    fun isGranted(permission: String) = PermissionUtils.isGranted(permission)

    /**
     * Each permission gets its own key, such as
     * KEY_PERMISSION_REQUESTED_android.permission.CAMERA; a repeat call overwrites the stored
     * millisecond time.
     */
    fun markRequested(permission: String) = KeyValueStore.putLong("KEY_PERMISSION_REQUESTED_$permission", System.currentTimeMillis())
}

/*
 * Persists one timestamp in KeyValueStore; a non-zero value, written after a denial, makes
 * hasRequestedPermission true until 0 is stored again.
 */
package com.zallerix.map.activity

import com.blizzard.tool.base.viewmodel.AbstractViewModel
import unnamed.KeyValueStore

class PermissionViewModel: AbstractViewModel() {
    fun hasRequestedPermission(): Boolean {
        val requestTime = KeyValueStore.getLong("KEY_PERMISSION_REQUEST_TIME")
        return requestTime != 0L
    }

    // 记录权限被拒绝的时间，传 0 表示清除
    fun setPermissionRequestTime(time: Long) {
        KeyValueStore.putLong("KEY_PERMISSION_REQUEST_TIME", time)
    }
}

/*
 * Explains the overlay permission in a dialog and on confirmation opens the system overlay
 * settings for this app's package; the companion holds the singleton and a shared disposable
 * container.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/**
 * 悬浮窗权限说明弹窗，确认后打开系统设置；disposables 收着权限引导页的轮询
 */
class PermissionDialogManager private constructor() {
    fun showDialog(activity: Activity, type: Int, requestCode: Int) {
        AlertDialog.Builder(activity)
            .setMessage("开启悬浮窗权限，随时查看导航")
            .setPositiveButton("去开启") { _, _ ->
                activity.startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)),
                    requestCode
                )
            }
            .setNegativeButton("取消", null)
            .show()
    }

    companion object {
        private val instance = PermissionDialogManager()

        @JvmField
        val disposables = io.reactivex.disposables.CompositeDisposable()

        @JvmStatic
        fun getInstance() = instance
    }
}

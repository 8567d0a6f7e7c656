package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.renrilin.stepaward.MainActivity

/**
 * 应用状态：受限（审核或安全模式）与设备标识
 */
object AppStatus {
    fun isRestricted() = ChannelState.isAudit() || ChannelState.isSafeMode()

    fun getId(): String = DeviceIdProvider.getDeviceId(Utils.getApp()) ?: ""
}

/**
 * 悬浮球视图：点开回到主界面，只添加一次
 */
class FloatViewHelper {
    private var view: View? = null

    fun attach(context: Context, windowManager: WindowManager) {
        if (view != null) {
            return
        }
        val ball = TextView(context).apply {
            text = context.getString(com.renrilin.stepaward.R.string.app_name)
            setBackgroundColor(0xFF21CA94.toInt())
            setTextColor(0xFFFFFFFF.toInt())
            setPadding(24, 24, 24, 24)
            setOnClickListener {
                context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        windowManager.addView(ball, WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            y = ScreenUtils.getScreenHeight() / 4
        })
        view = ball
    }
}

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

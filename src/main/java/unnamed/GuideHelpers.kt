package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils

object PermissionHelper {
    @JvmStatic
    fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * 应用名与图标
 */
object AppInfoUtils {
    @JvmStatic
    fun getAppName(context: Context, packageName: String): String = AppUtils.getAppName(packageName)

    @JvmStatic
    fun getAppIcon(context: Context, packageName: String): Drawable? = AppUtils.getAppIcon(packageName)
}

object LogUtils {
    @JvmStatic
    fun log(message: String) = Logger.log(message)
}

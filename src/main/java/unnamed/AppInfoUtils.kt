/*
 * Returns the name and icon of the app with the given package name through AppUtils; the icon may
 * be null.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.AppUtils

/**
 * 应用名与图标
 */
object AppInfoUtils {
    @JvmStatic
    fun getAppName(context: Context, packageName: String): String = AppUtils.getAppName(packageName)

    @JvmStatic
    fun getAppIcon(context: Context, packageName: String): Drawable? = AppUtils.getAppIcon(packageName)
}

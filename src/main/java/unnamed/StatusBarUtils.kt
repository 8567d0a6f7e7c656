/*
 * Several entry points that all end in BarUtils.setStatusBarLightMode, so each of them sets the
 * same status-bar text mode.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/**
 * 状态栏文字颜色：isLightMode 为 true 时用深色文字
 */
object StatusBarUtils {
    fun setLightStatusBar(activity: Activity, isLightMode: Boolean) = BarUtils.setStatusBarLightMode(activity, isLightMode)

    fun setStatusBarStyle(activity: Activity, isLightMode: Boolean) = setLightStatusBar(activity, isLightMode)
}

/**
 * The same call under another name; changing StatusBarUtils.setLightStatusBar changes every
 * wrapper here.
 */
object SystemBarHelper {
    fun setup(activity: Activity, isLightMode: Boolean) = StatusBarUtils.setLightStatusBar(activity, isLightMode)
}

object StatusBarUtil {
    fun setLightMode(activity: Activity, isLightMode: Boolean) = StatusBarUtils.setLightStatusBar(activity, isLightMode)
}

object MapHelper {
    fun configure(activity: Activity, isLightMode: Boolean) = StatusBarUtils.setLightStatusBar(activity, isLightMode)
}

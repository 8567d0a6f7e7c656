package unnamed

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 悬浮窗服务接口
 *
 * 该接口用于处理与悬浮窗相关的功能，主要包括：
 * - 检查悬浮窗权限
 * - 请求悬浮窗权限
 * - 启动悬浮窗服务
 */
interface FloatWindowProvider : IProvider {
    /**
     * 启动悬浮窗服务
     * @param context 上下文对象
     */
    fun startFloatService(context: Context)

    /**
     * 请求悬浮窗权限
     *
     * @param activity 当前 Activity
     * @param requestCode 权限请求代码
     */
    fun requestFloatPermission(activity: Activity, requestCode: Int): Boolean

    /**
     * 检查是否具有悬浮窗权限
     *
     * @param context 上下文对象
     */
    fun hasFloatPermission(context: Context):Boolean
}

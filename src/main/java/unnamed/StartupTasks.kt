package unnamed

import com.blankj.utilcode.util.Utils

/**
 * 启动时的后台准备：预取 WebView 的 User-Agent
 */
object StartupTasks {
    @JvmStatic
    fun run() = DeviceInfo.prepareUserAgent(Utils.getApp())
}

package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.util.concurrent.Executors

/**
 * 广告总开关：设置项 ad_disabled
 */
object AdSwitch {
    fun isAdDisabled() = AppSettings.get("ad_disabled").toBoolean()
}

/**
 * 审核与安全模式：审核即 FeatureFlags 的审核模式，安全模式为设置项 safe_mode
 */
object ChannelState {
    @JvmStatic
    fun isAudit() = FeatureFlags.isAuditMode()

    @JvmStatic
    fun isSafeMode() = AppSettings.get("safe_mode").toBoolean()
}

/**
 * 新版引导：设置项 new_guide
 */
object GuideConfig {
    fun isNewGuide() = AppSettings.get("new_guide").toBoolean()
}

/**
 * 页签实验：是否用本地页签（设置项 local_tabs），refresh 时重新读取
 */
object AbTestManager {
    private var localTabs: Boolean? = null

    fun useLocalTabs() = localTabs ?: AppSettings.get("local_tabs").toBoolean().also { localTabs = it }

    fun refresh() {
        localTabs = AppSettings.get("local_tabs").toBoolean()
    }
}

/**
 * 应用信息：渠道包变体为设置项 variant
 */
class AppInfo private constructor() {
    fun getVariant() = AppSettings.get("variant")

    companion object {
        private val instance = AppInfo()

        @JvmStatic
        fun getInstance() = instance
    }
}

object DeviceCheck {
    /**
     * 是否为目标厂商的设备
     */
    @JvmStatic
    fun isMatched(context: Context) = DeviceInfo.isTargetManufacturer()
}

object UrlHelper {
    @JvmStatic
    fun appendParam(url: String, param: String) = url + (if (url.contains("?")) "&" else "?") + param
}

/**
 * 外部页签：按样式打开广告过渡页
 */
object ExternalLauncher {
    @JvmStatic
    fun launch(context: Context, style: String?) {
        ARouter.getInstance().build("/loading/AdLoadingActivity").withString("style", style).navigation(context)
    }
}

object PageLauncher {
    /**
     * 按 ARouter 路径打开页面；路径为空时不打开
     */
    @JvmStatic
    fun launch(context: Context?, path: String) {
        if (path.isNotEmpty()) {
            ARouter.getInstance().build(path).navigation(context)
        }
    }
}

/**
 * 启动时的后台准备：预取 WebView 的 User-Agent
 */
object StartupTasks {
    @JvmStatic
    fun run() = DeviceInfo.prepareUserAgent(Utils.getApp())
}

object TaskRunner {
    private val background = Executors.newSingleThreadExecutor()
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runInBackground(task: Runnable) = background.execute(task)

    @JvmStatic
    fun runOnMain(task: Runnable) {
        main.post(task)
    }

    @JvmStatic
    fun runOnUi(task: Runnable) = runOnMain(task)
}

object LogHelper {
    @JvmStatic
    fun log(message: String, tag: String) = Logger.log(message, tag)
}

/**
 * 按广告位建广告：回调转给调用方
 */
object AdHandlerFactory {
    @JvmStatic
    fun create(
        activity: Activity,
        position: String,
        container: ViewGroup?,
        onLoaded: () -> Any?,
        onShowFailed: () -> Any?,
        onFailed: (String?) -> Any?,
        onShown: () -> Any?,
        onClosed: () -> Any?
    ): XYAdHandler {
        val handler = XYAdHandler(activity, XYAdRequest(position))
        handler.o0Oo0ooo(object : AdListenerAdapter() {
            override fun onAdLoaded() {
                onLoaded()
            }

            override fun onAdShowFailed(errorInfo: AdErrorInfo?) {
                onShowFailed()
            }

            override fun onAdFailed(errorMsg: String?) {
                onFailed(errorMsg)
            }

            override fun onAdShowed() {
                onShown()
            }

            override fun onAdClosed() {
                onClosed()
            }
        })
        return handler
    }
}

/**
 * 信息流广告的容器：显示时铺在当前页面之上
 */
object AdContainerManager {
    fun createContainer(): ViewGroup = FrameLayout(Utils.getApp())

    fun showContainer(container: ViewGroup?) {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (container != null && container.parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content).addView(container)
        }
    }

    fun removeContainer(container: ViewGroup?) {
        (container?.parent as? ViewGroup)?.removeView(container)
    }
}

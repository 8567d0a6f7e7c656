package unnamed

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse

/**
 * 推送与服务 SDK 的对外接口
 */
interface ServiceApi {
    fun fetchData(context: Context?, forceFetch: Boolean, tag: String?, isManual: Boolean, listener: IResponse<Any>?)

    fun checkStatus(context: Context?, listener: IResponse<Boolean>?)

    fun prepare()

    fun initService(application: Application?, isDebug: Boolean)

    fun stop()

    fun release(context: Context?)

    fun register(application: Application?, isDebug: Boolean)

    fun initChannels(application: Application?)

    fun startPush(application: Application?)

    fun queryConfig(listener: IResponse<JSONObject>?)

    fun startService(application: Application?)

    fun confirm(listener: IResponse<Boolean>?)

    /**
     * 推送注册所需的配置
     */
    fun buildConfig(application: Application?): JSONObject
}

/**
 * 应用的服务代理：推送配置为应用的包名与渠道
 */
class AppServiceDelegate : ServiceDelegate() {
    override fun buildConfig(application: Application?) = JSONObject().apply {
        put("packageName", application?.packageName)
        put("channel", ChannelUtils.getChannel(com.blankj.utilcode.util.Utils.getApp()))
    }
}

object PushRegistrar {
    fun register(application: Application?, isDebug: Boolean, config: JSONObject) =
        com.noah.tool.launch.PushServiceImpl.register(application, isDebug, config)
}

object ServiceInitializer {
    fun initialize(application: Application?, isDebug: Boolean) = com.noah.tool.launch.FiveServiceImpl.init(application, isDebug)

    /**
     * 推送前先建好通知渠道
     */
    fun startPushService(application: Application?) {
        application?.let { ChannelInitializer.createChannels(it) }
    }

    fun startService(application: Application?) = com.noah.tool.launch.FiveServiceImpl.start(application)
}

/**
 * 通知渠道：常驻通知与推送消息
 */
object ChannelInitializer {
    const val CHANNEL_FLOW = "flow"
    const val CHANNEL_PUSH = "push"

    fun createChannels(application: Application?) {
        val manager = application?.getSystemService(android.app.NotificationManager::class.java) ?: return
        manager.createNotificationChannel(android.app.NotificationChannel(CHANNEL_FLOW, "常驻通知", android.app.NotificationManager.IMPORTANCE_LOW))
        manager.createNotificationChannel(android.app.NotificationChannel(CHANNEL_PUSH, "推送消息", android.app.NotificationManager.IMPORTANCE_DEFAULT))
    }
}

/**
 * 显示事件的监听者
 */
fun interface ShowListener {
    fun onShow()
}

/*
 * Starts the service SDK through FiveServiceImpl and prepares notification channels for push.
 */
package unnamed

import android.app.Application

object ServiceInitializer {
    fun initialize(application: Application?, isDebug: Boolean) = com.noah.tool.launch.FiveServiceImpl.init(application, isDebug)

    /**
     * 推送前先建好通知渠道
     */
    fun startPushService(application: Application?) {
        // With a null application no channels are created.
        application?.let { ChannelInitializer.createChannels(it) }
    }

    fun startService(application: Application?) = com.noah.tool.launch.FiveServiceImpl.start(application)
}

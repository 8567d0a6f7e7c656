/*
 * Registers two notification channels: a low-importance one for the ongoing notification and a
 * default-importance one for push messages. It does nothing when application is null.
 */
package unnamed

import android.app.Application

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

/*
 * Posts one ongoing notification under a fixed ID after making sure the channels exist; tapping it
 * opens LaunchAdOutActivity, which forwards to the main screen.
 */
package com.renrilin.stepaward.module.notify

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.renrilin.stepaward.R
import com.renrilin.stepaward.module.lauch.LaunchAdOutActivity
import unnamed.ChannelInitializer

/**
 * 华为机型的常驻通知：普通样式，点开进入应用
 */
object HwNotification {
    /**
     * Fixed ID, so each call replaces the previous notification instead of adding another.
     */
    const val ID = 1002

    fun showNotification(application: Application) {
        // Channels are created first because on Android 8.0 and later a notification posted to a
        // missing channel is not shown.
        ChannelInitializer.createChannels(application)
        val intent = PendingIntent.getActivity(
            application, 0, Intent(application, LaunchAdOutActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(application, ChannelInitializer.CHANNEL_FLOW)
            .setSmallIcon(R.drawable.push)
            .setContentTitle(application.getString(R.string.app_name))
            .setContentIntent(intent)
            .setOngoing(true)
            .build()
        (application.getSystemService(Application.NOTIFICATION_SERVICE) as NotificationManager).notify(ID, notification)
    }
}

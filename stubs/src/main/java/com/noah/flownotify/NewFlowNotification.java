// Stand-in for the flow-notification library (not served here): posts one ongoing notification whose content
// rotates through the given RemoteViews, each tap opening the given intent, through Android's NotificationManager.
package com.noah.flownotify;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import java.util.List;

public final class NewFlowNotification {
    public static final int ID = 1001;
    private static final String CHANNEL = "flow";
    private static final long ROTATE_MILLIS = 5000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NewFlowNotification() {
    }

    /** The wallpaper's preview state; nothing here shows differently for it. */
    public static void setPreviewMode(boolean preview) {
    }

    public static void show(Application app, int icon, List<RemoteViews> views, Intent intent) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        if (manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent tap = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        MAIN.removeCallbacksAndMessages(null);
        post(app, manager, icon, views, tap, 0);
    }

    private static void post(Application app, NotificationManager manager, int icon, List<RemoteViews> views,
                             PendingIntent tap, int index) {
        Notification notification = new Notification.Builder(app, CHANNEL)
                .setSmallIcon(icon)
                .setCustomContentView(views.get(index))
                .setContentIntent(tap)
                .setOngoing(true)
                .build();
        manager.notify(ID, notification);
        MAIN.postDelayed(() -> post(app, manager, icon, views, tap, (index + 1) % views.size()), ROTATE_MILLIS);
    }
}

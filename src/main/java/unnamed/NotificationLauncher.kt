/*
 * Shows the app's flow notification. Huawei ROMs are handed to HwNotification. Every other device
 * gets a list of four RemoteViews layouts, which is passed to NewFlowNotification together with an
 * intent that opens LaunchAdOutActivity. FeatureFlags.isMapLevelEnabled decides whether the
 * map-level or the plain layout set is used.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.widget.RemoteViews
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.utils.Rom
import com.renrilin.stepaward.module.lauch.LaunchAdOutActivity
import com.renrilin.stepaward.module.notify.HwNotification
import com.noah.flownotify.NewFlowNotification
import java.util.ArrayList

object NotificationLauncher {

    fun showFlowNotification(application: Application) {
        // The Huawei path skips the RemoteViews list and the launch intent built below entirely.
        if (Rom.isHuawei()) {
            HwNotification.showNotification(application)
        } else {

            val packName = application.packageName
            // Both branches build four views in the same first-to-four order from the app's own
            // package, so only the layout set differs between them.
            val remoteViews = if (FeatureFlags.isMapLevelEnabled()) {
                ArrayList<RemoteViews>().apply {
                    add(RemoteViews(packName, R.layout.notify_high_map_level_first))
                    add(RemoteViews(packName, R.layout.notify_high_map_level_second))
                    add(RemoteViews(packName, R.layout.notify_high_map_level_third))
                    add(RemoteViews(packName, R.layout.notify_high_map_level_four))
                }
            } else {
                ArrayList<RemoteViews>().apply {
                    add(RemoteViews(packName, R.layout.notify_high_level_first))
                    add(RemoteViews(packName, R.layout.notify_high_level_second))
                    add(RemoteViews(packName, R.layout.notify_high_level_third))
                    add(RemoteViews(packName, R.layout.notify_high_level_four))
                }
            }
            // Tapping the notification opens LaunchAdOutActivity, and the intent carries one
            // string extra whose key and value both come from StringResolver.
            val intent = Intent(application, LaunchAdOutActivity::class.java).apply {
                putExtra(StringResolver.resolve(""), StringResolver.resolve(""))
            }
            NewFlowNotification.show(application, R.drawable.push, remoteViews, intent)
        }
        for (i in 0 until 10) {
        }
    }
}

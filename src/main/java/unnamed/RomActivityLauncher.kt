/*
 * Starts activities from the application context.
 */
package unnamed

import com.blankj.utilcode.util.Utils

/**
 * 从后台打开页面（各机型的后台启动限制由系统处理）
 */
object RomActivityLauncher {
    fun launch(intent: android.content.Intent) {
        // Starts outside an activity need FLAG_ACTIVITY_NEW_TASK; addFlags changes the caller's
        // intent object itself.
        Utils.getApp().startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/*
 * Opens /loading/AdLoadingActivity through ARouter, passing style as a string extra that may be
 * null.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 外部页签：按样式打开广告过渡页
 */
object ExternalLauncher {
    @JvmStatic
    fun launch(context: Context, style: String?) {
        ARouter.getInstance().build("/loading/AdLoadingActivity").withString("style", style).navigation(context)
    }
}

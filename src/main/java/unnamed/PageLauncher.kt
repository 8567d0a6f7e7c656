/*
 * Static entry that opens an ARouter route with the caller's context, which may be null.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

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

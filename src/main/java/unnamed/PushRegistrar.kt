/*
 * Forwards push registration, its debug flag and JSON config to PushServiceImpl.
 */
package unnamed

import android.app.Application
import com.alibaba.fastjson.JSONObject

object PushRegistrar {
    fun register(application: Application?, isDebug: Boolean, config: JSONObject) =
        com.noah.tool.launch.PushServiceImpl.register(application, isDebug, config)
}

/*
 * Builds the push configuration as a JSON object. packageName is null when no Application is
 * passed, while channel is always read through the global app.
 */
package unnamed

import android.app.Application
import com.alibaba.fastjson.JSONObject

/**
 * 应用的服务代理：推送配置为应用的包名与渠道
 */
class AppServiceDelegate : ServiceDelegate() {
    override fun buildConfig(application: Application?) = JSONObject().apply {
        put("packageName", application?.packageName)
        put("channel", ChannelUtils.getChannel(com.blankj.utilcode.util.Utils.getApp()))
    }
}

/*
 * Contract for the push and service SDK covering data fetches, status checks, lifecycle calls,
 * push and channel setup, and config queries. Asynchronous results come back through nullable
 * IResponse listeners, while buildConfig returns its JSON directly.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse

/**
 * 推送与服务 SDK 的对外接口
 */
interface ServiceApi {
    fun fetchData(context: Context?, forceFetch: Boolean, tag: String?, isManual: Boolean, listener: IResponse<Any>?)

    fun checkStatus(context: Context?, listener: IResponse<Boolean>?)

    fun prepare()

    fun initService(application: Application?, isDebug: Boolean)

    fun stop()

    fun release(context: Context?)

    fun register(application: Application?, isDebug: Boolean)

    fun initChannels(application: Application?)

    fun startPush(application: Application?)

    fun queryConfig(listener: IResponse<JSONObject>?)

    fun startService(application: Application?)

    fun confirm(listener: IResponse<Boolean>?)

    /**
     * 推送注册所需的配置
     */
    fun buildConfig(application: Application?): JSONObject
}

/*
 * Implements ServiceApi by forwarding every call to a helper object. Data, status, prepare,
 * config, confirm, stop and release go to FiveServiceImpl. Initialization and service start go to
 * ServiceInitializer, channel creation goes to ChannelInitializer, and registration goes to
 * PushRegistrar. All parameters are nullable and are passed through unchecked, so null handling is
 * left to those helpers.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import com.noah.tool.launch.FiveServiceImpl
import com.noah.tool.launch.PushServiceImpl

abstract class ServiceDelegate : ServiceApi {

    override fun fetchData(context: Context?, forceFetch: Boolean, tag: String?, isManual: Boolean, listener: IResponse<Any>?) {
        FiveServiceImpl.fetchData(context, forceFetch, tag, isManual, listener)
    }

    override fun checkStatus(context: Context?, listener: IResponse<Boolean>?) {
        FiveServiceImpl.checkStatus(context, listener)
    }

    override fun prepare() {
        FiveServiceImpl.prepare()
    }

    override fun initService(application: Application?, isDebug: Boolean) {
        ServiceInitializer.initialize(application, isDebug)
    }

    override fun stop() {
        FiveServiceImpl.stop()
    }

    override fun release(context: Context?) {
        FiveServiceImpl.release(context)
    }

    override fun register(application: Application?, isDebug: Boolean) {
        // The configuration is built from the same application that is then handed to
        // PushRegistrar, so a null application reaches both buildConfig and register.
        val init = buildConfig(application)
        PushRegistrar.register(application, isDebug, init)
    }

    override fun initChannels(application: Application?) {
        ChannelInitializer.createChannels(application)
    }

    /**
     * Starting push takes two steps: the ServiceInitializer push service is started before
     * PushServiceImpl.start is called.
     */
    override fun startPush(application: Application?) {
        ServiceInitializer.startPushService(application)
        PushServiceImpl.start()
    }

    override fun queryConfig(listener: IResponse<JSONObject>?) {
        FiveServiceImpl.queryConfig(listener)
    }

    override fun startService(application: Application?) {
        ServiceInitializer.startService(application)
    }

    override fun confirm(listener: IResponse<Boolean>?) {
        FiveServiceImpl.confirm(listener)
    }
}

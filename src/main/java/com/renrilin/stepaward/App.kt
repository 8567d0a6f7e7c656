/*
 * At process start, initialises the utility library and ARouter, then has AppServiceDelegate set
 * up services, register and start push, in that order.
 */
package com.renrilin.stepaward

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import unnamed.AppServiceDelegate

/**
 * 应用入口：初始化工具库，启动 ARouter（各页面经它的路径打开）与推送服务
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
        AppServiceDelegate().run {
            initService(this@App, false)
            register(this@App, false)
            startPush(this@App)
        }
    }
}

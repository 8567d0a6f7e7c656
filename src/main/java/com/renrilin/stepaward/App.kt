package com.renrilin.stepaward

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 应用入口：启动 ARouter，各页面经它的路径打开
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
    }
}

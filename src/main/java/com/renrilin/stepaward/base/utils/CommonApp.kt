/*
 * Singleton that returns the application context held by the utility library, which App.onCreate
 * sets up through Utils.init.
 */
package com.renrilin.stepaward.base.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 应用级上下文
 */
class CommonApp private constructor() {
    fun getContext(): Context = Utils.getApp()

    companion object {
        private val instance = CommonApp()

        @JvmStatic
        fun getInstance() = instance
    }
}

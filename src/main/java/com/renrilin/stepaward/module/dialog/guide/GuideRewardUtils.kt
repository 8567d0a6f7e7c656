/*
 * Stores the guide-finished flag in the key-value store under one fixed key; finishGuide writes
 * true and isFinishGuide reads it back.
 */
package com.renrilin.stepaward.module.dialog.guide

import unnamed.KeyValueStore

/**
 * 新手引导是否已完成
 */
object GuideRewardUtils {
    private const val KEY = "KEY_GUIDE_FINISHED"

    @JvmStatic
    fun isFinishGuide() = KeyValueStore.getBoolean(KEY)

    fun finishGuide() = KeyValueStore.putBoolean(KEY, true)
}

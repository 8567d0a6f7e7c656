package com.renrilin.stepaward.bridge_wallpaper

/**
 * 壁纸与应用之间的桥：记下壁纸最近一次可见性变化的时间
 */
object WallPaperBridgeManager {
    var lastVisibilityChange = 0L
        private set

    fun notifyVisible() {
        lastVisibilityChange = System.currentTimeMillis()
    }
}

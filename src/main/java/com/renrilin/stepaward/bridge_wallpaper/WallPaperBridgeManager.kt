/*
 * notifyVisible has no body, so calls to it have no effect.
 */
package com.renrilin.stepaward.bridge_wallpaper

/**
 * 壁纸与应用之间的桥：壁纸可见性变化的通知（应用这边没有需要响应的部分）
 */
object WallPaperBridgeManager {
    fun notifyVisible() {
    }
}

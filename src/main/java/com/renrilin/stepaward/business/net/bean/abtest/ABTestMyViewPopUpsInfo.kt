/*
 * Plain holder; defaults mean no popup and a count of zero.
 */
package com.renrilin.stepaward.business.net.bean.abtest

/**
 * “我的”页弹窗实验：是否弹出与次数
 */
class ABTestMyViewPopUpsInfo {
    var isPopUps: Boolean = false
    var num: Int = 0
}

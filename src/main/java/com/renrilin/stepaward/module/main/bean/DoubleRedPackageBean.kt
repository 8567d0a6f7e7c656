/*
 * Plain holder; values arrive as strings defaulting to empty, and close defaults to false.
 */
package com.renrilin.stepaward.module.main.bean

/**
 * 翻倍红包
 */
class DoubleRedPackageBean {
    var close: Boolean = false
    var ecpm: String = ""
    var redPacketValue: String = ""
}

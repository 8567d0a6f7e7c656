/*
 * Manufacturer checks, case-insensitive; isSupported is false only on HONOR devices.
 */
package com.renrilin.stepaward.base.utils

import android.os.Build

/**
 * 机型判断
 */
object Rom {
    fun isHuawei() = Build.MANUFACTURER.equals("HUAWEI", true)

    fun isSpecialRom() = Build.MANUFACTURER.equals("HONOR", true)

    fun isSupported() = !isSpecialRom()
}

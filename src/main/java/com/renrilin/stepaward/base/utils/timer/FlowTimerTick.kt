/*
 * Stores each emitted value as currentValue before onTick runs, so the callback sees it.
 */
package com.renrilin.stepaward.base.utils.timer

import unnamed.FlowTimer

/**
 * 处理每次计时值的回调
 */
internal suspend fun FlowTimer.handleTick(value: Int) {
    currentValue = value
    onTick?.invoke(value)
}

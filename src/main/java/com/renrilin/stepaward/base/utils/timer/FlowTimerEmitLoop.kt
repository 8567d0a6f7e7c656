/*
 * Emits every integer from start to end inclusive, counting down when isReverse is set, pausing
 * intervalMillis after each value.
 */
package com.renrilin.stepaward.base.utils.timer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import unnamed.FlowTimer

/**
 * 处理发射循环逻辑
 */
internal suspend fun FlowTimer.emitLoop(
    collector: FlowCollector<Int>,
    start: Int,
    end: Int
) {
    if (!isReverse) {
        // With start 1 and end 3 this emits 1, 2, 3; the delay also follows the last value; start
        // above end emits nothing.
        for (i in start..end) {
            collector.emit(i)
            delay(intervalMillis)
        }
    } else {
        for (i in end downTo start) {
            collector.emit(i)
            delay(intervalMillis)
        }
    }
}

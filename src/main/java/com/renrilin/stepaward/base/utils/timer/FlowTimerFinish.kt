/*
 * Calls onStop at the end of a timer flow only once the timer is no longer running.
 */
package com.renrilin.stepaward.base.utils.timer

import kotlinx.coroutines.flow.FlowCollector
import unnamed.FlowTimer

/**
 * 未运行时回调 onStop
 */
internal suspend fun FlowTimer.finish(
    collector: FlowCollector<Int>
) {
    if (!isRunning) {
        onStop?.invoke()
    }
}

/*
 * Runs one optional timer callback after the flow ends with an error or cancellation, chosen by
 * the timer's state.
 */
package com.renrilin.stepaward.base.utils.timer

import kotlinx.coroutines.flow.FlowCollector
import unnamed.FlowTimer

/**
 * 按计时器状态分发取消、错误或完成回调
 */
internal suspend fun FlowTimer.onCatch(
    collector: FlowCollector<Int>,
    e: Throwable
) {
    // Order matters: a timer flagged both cancelled and running reports onCancel, not onError.
    when {
        isCancelled -> onCancel?.invoke()
        isRunning -> onError?.invoke()
        else -> onComplete?.invoke()
    }
}

/*
 * Plain state holder: interval and direction are fixed at creation, while the running, cancelled
 * and current-value fields stay mutable, and the optional callbacks are invoked by code elsewhere.
 */
package unnamed

/**
 * 计时器状态与回调，由 base.utils.timer 下的扩展函数驱动
 */
class FlowTimer(val intervalMillis: Long = 1000L, val isReverse: Boolean = false) {
    var isCancelled = false
    var isRunning = false
    var currentValue = 0
    var onTick: ((Int) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var onError: (() -> Unit)? = null
    var onComplete: (() -> Unit)? = null
    var onStop: (() -> Unit)? = null
}

/*
 * Posts delayed tasks to one main-looper Handler created on first use; UiHandler and MainThread
 * forward to it.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * 主线程延时任务
 */
object HandlerUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun postDelayed(task: Runnable, delayMillis: Long) = handler.postDelayed(task, delayMillis)

    fun runDelayed(task: Runnable, delayMillis: Long) = postDelayed(task, delayMillis)

    /**
     * Null is ignored. Removal needs the same Runnable instance that was posted, so a lambda must
     * be kept if it is to be cancelled.
     */
    fun removeCallbacks(task: Runnable?) {
        task?.let { handler.removeCallbacks(it) }
    }
}

object UiHandler {
    fun postDelayed(task: Runnable, delayMillis: Long) = HandlerUtils.postDelayed(task, delayMillis)

    fun removeCallbacks(task: Runnable?) = HandlerUtils.removeCallbacks(task)
}

object MainThread {
    fun postDelayed(task: Runnable, delayMillis: Long) = HandlerUtils.postDelayed(task, delayMillis)
}

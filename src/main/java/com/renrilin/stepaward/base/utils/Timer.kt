/*
 * Runs a countdown as a cold flow launched in the caller's scope, with a FlowTimer object carrying
 * the tick, stop and cancel callbacks and the running state between the flow stages. The returned
 * Job is the handle for stopping it early.
 */
package com.renrilin.stepaward.base.utils

import com.renrilin.stepaward.base.utils.timer.emitLoop
import com.renrilin.stepaward.base.utils.timer.finish
import com.renrilin.stepaward.base.utils.timer.handleTick
import com.renrilin.stepaward.base.utils.timer.onCatch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import unnamed.FlowTimer

object Timer {
    /**
     * 每秒回调一次 onCountDown，值从 0 数到 total；数完回调 onFinish，中途取消（Job.cancel）回调 onCancel
     */
    fun countDown(
        total: Int,
        scope: CoroutineScope,
        onCountDown: (Int) -> Any?,
        onStart: () -> Any? = {},
        onFinish: () -> Any? = {},
        onCancel: () -> Any? = {}
    ): Job {
        val timer = FlowTimer()
        timer.onTick = { onCountDown(it) }
        timer.onStop = { onFinish() }
        timer.onCancel = { onCancel() }
        return flow {
            timer.isRunning = true
            timer.emitLoop(this, 0, total)
            timer.isRunning = false
        }.onStart { onStart() }
            .onEach { timer.handleTick(it) }
            .onCompletion { e ->
                timer.isCancelled = e is CancellationException
                if (e == null) timer.finish(this) else timer.onCatch(this, e)
            }
            .catch { }
            .launchIn(scope)
    }

    fun countdown(total: Int, scope: CoroutineScope, tick: (Int) -> Any?, start: () -> Any?, finish: () -> Any?, cancel: () -> Any?) =
        countDown(total, scope, tick, start, finish, cancel)
}

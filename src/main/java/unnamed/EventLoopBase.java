/*
 * Ties an event loop to one owner thread that subclasses supply. Delayed tasks are handed to the
 * shared DefaultExecutor. Another thread wakes the owner by unparking it, through ParkerProvider's
 * parker when one is present and LockSupport otherwise.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopImplBase;

/**
 * 绑定所属线程的事件循环基类。
 */
public abstract class EventLoopBase extends EventLoop {
    /**
     * Thread that wakeOwnerThread unparks when it is called from another thread.
     */
    @NotNull
    public abstract Thread getOwnerThread();

    /**
     * 延迟分派任务。
     * 
     * @param time_millis 延迟时间
     * @param task        任务
     */
    public final void scheduleDelayed(long time_millis, @NotNull EventLoopImplBase.DelayedTask task) {
        // 默认事件循环不能把任务再转交给自己
        if (DebugKt.getASSERTIONS_ENABLED() && (Object) this == DefaultExecutor.INSTANCE) {
            throw new AssertionError();
        }
        DefaultExecutor.INSTANCE.schedule(time_millis, task);
    }

    public final void wakeOwnerThread() {
        Thread ownerThread = getOwnerThread();
        // 只有在其他线程调用时才需要唤醒所属线程
        if (Thread.currentThread() != ownerThread) {
            // A non-null parker from ParkerProvider does the unpark. A null result falls back to
            // plain LockSupport.unpark.
            ThreadParker parker = ParkerProvider.getParker();
            if (parker != null) {
                parker.unpark(ownerThread);
            } else {
                LockSupport.unpark(ownerThread);
            }
        }
    }
}

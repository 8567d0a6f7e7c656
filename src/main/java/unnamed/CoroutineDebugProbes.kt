/*
 * Tracks coroutine continuations for debugging with two concurrent weak maps: one holds wrapped
 * continuations considered active, the other maps suspended stack frames to their coroutine's
 * debug info. DebugContinuation wraps a real continuation. On every resume it first calls
 * addContinuation, which removes the wrapper from the active map and removes the frame its info
 * last observed, and only then resumes the delegate. A sequence number lives in
 * SequenceNumberHolder behind an atomic field updater. The file-level suppressions let this code
 * use internal kotlinx.coroutines debug types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.Job
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl

/**
 * 协程调试探针：跟踪被包装的续体及其调试信息
 */
object CoroutineDebugProbes {
    private val activeContinuations = ConcurrentWeakMap<DebugContinuation<*>, Boolean>()

    /**
     * Keyed by the frame a coroutine was last seen suspended at; addContinuation removes that key
     * when the coroutine resumes.
     */
    private val frameInfo = ConcurrentWeakMap<CoroutineStackFrame, DebugCoroutineInfoImpl>(true)

    private val sequenceNumberHolder = SequenceNumberHolder(0L)

    /**
     * The updater finds the field by name, so renaming sequenceNumber makes newUpdater throw when
     * this object initialises.
     */
    private val sequenceUpdater: AtomicLongFieldUpdater<SequenceNumberHolder> =
        AtomicLongFieldUpdater.newUpdater(SequenceNumberHolder::class.java, "sequenceNumber")

    private fun isContinuationTracked(
        continuation: DebugContinuation<*>
    ): Boolean {
        val info = continuation.info
        // 所属协程已结束的续体不再跟踪
        return activeContinuations.containsKey(continuation) && info.context?.get(Job)?.isCompleted != true
    }

    /**
     * 包装原续体，恢复时先通知探针再转交给原续体
     */
    class DebugContinuation<T>(
        @JvmField val delegate: Continuation<T>,
        @JvmField val info: DebugCoroutineInfoImpl,
    ) : CoroutineStackFrame, Continuation<T> by delegate {
        /**
         * While null, callerFrame and getStackTraceElement both return null, so stack walking
         * stops at this wrapper.
         */
        @JvmField
        var frame: CoroutineStackFrame? = null

        override val callerFrame: CoroutineStackFrame?
            get() = frame?.callerFrame

        override fun getStackTraceElement(): StackTraceElement? = frame?.getStackTraceElement()

        override fun resumeWith(result: Result<T>) {
            // Bookkeeping runs before the delegate resumes, so the stale frame mapping is gone
            // before the coroutine continues.
            CoroutineDebugProbes.addContinuation(this)
            delegate.resumeWith(result)
        }

        override fun toString(): String = delegate.toString()
    }

    private val dynamicAttach: ((Boolean) -> Unit)? = tryAttachDynamic()

    private var stackRecovery: Boolean = true
    private var stackTracesEnabled: Boolean = true
    private val lock = ReentrantReadWriteLock()
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")

    /**
     * 反射创建 ByteBuddyDynamicAttach 实例，失败时返回 null
     */
    private fun tryAttachDynamic(): ((Boolean) -> Unit)? {
        return try {
            val impl = Class.forName("kotlinx.coroutines.debug.internal.ByteBuddyDynamicAttach")
            // Uses the first public constructor; a missing class, a failed construction or a
            // failed cast all land in the catch and yield null.
            impl.getConstructors()[0].newInstance() as (Boolean) -> Unit
        } catch (e: Throwable) {
            null
        }
    }

    private fun addContinuation(frame: DebugContinuation<*>) {
        activeContinuations.remove(frame)
        val info = frame.info
        // 续体恢复后不再停在最后观察到的栈帧上
        info.lastObservedFrame?.let { frameInfo.remove(it) }
    }
}

/**
 * 调试序号，按字段原子递增
 */
class SequenceNumberHolder(@Volatile @JvmField var sequenceNumber: Long)

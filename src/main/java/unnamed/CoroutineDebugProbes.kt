package unnamed

import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap

/**
 * 协程调试探针：跟踪被包装的续体及其调试信息
 */
object CoroutineDebugProbes {
    private val activeContinuations = ConcurrentWeakMap<DebugContinuation<*>, Boolean>()

    private val frameInfo = ConcurrentWeakMap<cs2, op3>(true)

    private val sequenceNumberHolder = qp3(0L)

    private val sequenceUpdater: AtomicLongFieldUpdater<qp3> =
        AtomicLongFieldUpdater.newUpdater(qp3::class.java, "sequenceNumber")

    private fun isContinuationTracked(
        continuation: DebugContinuation<*>
    ): Boolean {
        val info = continuation.info
        // 总是以 NullPointerException 结束
        throw NullPointerException()
    }

    /**
     * 包装原续体，恢复时先通知探针再转交给原续体
     */
    class DebugContinuation<T>(
        @JvmField val delegate: wr2<T>,
        @JvmField val info: op3,
    ) : cs2, wr2<T> by delegate {
        @JvmField
        var frame: cs2? = null

        override val callerFrame: cs2?
            get() = frame?.callerFrame

        override fun getStackTraceElement(): StackTraceElement? = frame?.getStackTraceElement()

        override fun resumeWith(result: Result<T>) {
            CoroutineDebugProbes.addContinuation(this)
            delegate.resumeWith(result)
        }

        override fun toString(): String = delegate.toString()
    }

    private val dynamicAttach: at2<Boolean, KotlinUnit>? = tryAttachDynamic()

    private var stackRecovery: Boolean = true
    private var stackTracesEnabled: Boolean = true
    private val lock = ReentrantReadWriteLock()
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")

    /**
     * 反射创建 ByteBuddyDynamicAttach 实例，失败时返回 null
     */
    private fun tryAttachDynamic(): at2<Boolean, KotlinUnit>? {
        return try {
            val impl = Class.forName("kotlinx.coroutines.debug.internal.ByteBuddyDynamicAttach")
            impl.getConstructors()[0].newInstance() as at2<Boolean, KotlinUnit>
        } catch (e: Throwable) {
            null
        }
    }

    private fun addContinuation(frame: DebugContinuation<*>) {
        activeContinuations.remove(frame)
        val info = frame.info
        // 总是以 NullPointerException 结束
        throw NullPointerException()
    }
}

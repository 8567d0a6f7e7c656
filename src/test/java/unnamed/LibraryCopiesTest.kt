@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.Runnable
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class LibraryCopiesTest {
    @Test
    fun aResumedDebugContinuationReachesItsDelegate() {
        val results = mutableListOf<Result<String>>()
        val delegate = object : Continuation<String> {
            override val context: CoroutineContext = EmptyCoroutineContext
            override fun resumeWith(result: Result<String>) {
                results += result
            }
        }
        val wrapper = CoroutineDebugProbes.DebugContinuation(delegate, DebugCoroutineInfoImpl(EmptyCoroutineContext, null, 1L))

        wrapper.resumeWith(Result.success("done"))

        assertEquals(listOf(Result.success("done")), results)
    }

    @Test
    fun lazyAnnotationsComputeOnceAndMatchGroupsCompareByValueAndRange() {
        var computed = 0
        val annotations = LazyAnnotations(LockBasedStorageManager("test")) { computed++; emptyList() }
        assertEquals(0, computed)
        assertTrue(annotations.isEmpty())
        assertTrue(!annotations.iterator().hasNext())
        assertEquals(1, computed)

        assertEquals(MatchGroup("ab", 0..1), MatchGroup("ab", 0..1))
        assertEquals(MatchGroup("ab", 0..1).hashCode(), MatchGroup("ab", 0..1).hashCode())
        assertNotEquals(MatchGroup("ab", 0..1), MatchGroup("ab", 2..3))
    }

    @Test
    fun anEventLoopWakesItsOwnerThroughTheParkerOnlyFromAnotherThread() {
        val woken = mutableListOf<Thread>()
        val owner = Thread.currentThread()
        val loop = object : EventLoopBase() {
            override fun getOwnerThread() = owner
            override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        }
        ParkerProvider.setParker(object : ThreadParker {
            override fun unpark(thread: Thread) {
                synchronized(woken) { woken += thread }
            }
        })
        try {
            loop.wakeOwnerThread()
            Thread { loop.wakeOwnerThread() }.apply { start(); join() }
        } finally {
            ParkerProvider.setParker(null)
        }
        assertEquals(listOf(owner), woken)
    }
}

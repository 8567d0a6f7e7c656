/*
 * Checks that the DebugContinuation of CoroutineDebugProbes hands a resumed result unchanged to
 * the continuation it wraps. The file-level suppression lets the test build
 * DebugCoroutineInfoImpl, which is internal to kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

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

        // The delegate receives exactly one result, and it is the same success value.
        assertEquals(listOf(Result.success("done")), results)
    }
}

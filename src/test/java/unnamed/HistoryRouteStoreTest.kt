/*
 * Checks that the route history keeps the 15 newest routes, newest first, and that saving a route
 * already in the history moves it to the front.
 */
package unnamed

import com.google.map.bean.HistoryRoute
import com.google.map.bean.Position
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryRouteStoreTest {
    private fun route(start: String, end: String, endLatitude: Double = 0.0) = HistoryRoute().apply {
        this.start = Position().apply { name = start }
        this.end = Position().apply { name = end; latitude = endLatitude }
    }

    @Test
    fun keepsFifteenNewestFirstAndReplacesTheSameRoute() {
        // Saving s0 through s15 leaves s15 down to s1, because the sixteenth save pushes s0 out.
        repeat(16) { HistoryRouteStore.saveHistory(route("s$it", "e$it")) }
        // Re-saving s5 with a new end latitude replaces the old entry and moves it to the front;
        // the size stays 15, so the match does not depend on the end latitude.
        HistoryRouteStore.saveHistory(route("s5", "e5", endLatitude = 30.5))

        val history = HistoryRouteStore.getHistory()
        assertEquals(15, history.size)
        assertEquals(listOf("s5", "s15", "s14"), history.take(3).map { it.start?.name })
        assertEquals(30.5, history[0].end!!.latitude, 0.0)
        assertEquals(1, history.count { it.start?.name == "s5" })
        assertTrue(history.none { it.start?.name == "s0" })

        HistoryRouteStore.clearHistory()
        assertTrue(HistoryRouteStore.getHistory().isEmpty())
    }
}

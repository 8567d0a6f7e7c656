package unnamed

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    @Test
    fun permissionResultReachesLiveListenersOnly() {
        val live = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val destroyed = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val received = mutableListOf<Any?>()
        val missed = mutableListOf<Any?>()
        Events.observe("PERMISSION_RESULT", live.get()) { received += it }
        EventCenter.register("PERMISSION_RESULT", destroyed.get()) { missed += it }
        destroyed.destroy()

        ResultReporter.report("PERMISSION_RESULT", 1)
        live.destroy()
        ResultReporter.report("PERMISSION_RESULT", 0)

        assertEquals(listOf<Any?>(1), received)
        assertTrue(missed.isEmpty())
    }
}

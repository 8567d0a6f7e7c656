/*
 * Checks that a saved location fix comes back from storage through restoreLocation.
 */
package unnamed

import com.amap.api.location.AMapLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationCacheTest {
    /**
     * defaultLocation is shared static state that other tests read, so its value is captured here
     * and written back after each test.
     */
    private val original = LocationCache.defaultLocation

    @After
    fun restoreDefault() {
        LocationCache.defaultLocation = original
    }

    @Test
    fun savedFixIsRestored() {
        LocationCache.save(AMapLocation("gps").apply {
            latitude = 30.5
            longitude = 114.3
            city = "武汉市"
            adCode = "420100"
        })
        // Replacing the in-memory fix forces restoreLocation to read the saved copy rather than
        // the field.
        LocationCache.defaultLocation = AMapLocation("restart")

        LocationCache.restoreLocation()

        val restored = LocationCache.defaultLocation
        assertEquals(30.5, restored.latitude, 0.0)
        assertEquals(114.3, restored.longitude, 0.0)
        assertEquals("武汉市", restored.city)
        assertEquals("420100", restored.adCode)
    }
}

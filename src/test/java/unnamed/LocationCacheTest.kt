package unnamed

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Looper
import com.amap.api.location.AMapLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.location.LocationManager as SystemLocationManager

@RunWith(RobolectricTestRunner::class)
class LocationCacheTest {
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
        LocationCache.defaultLocation = AMapLocation("restart")

        LocationCache.restoreLocation()

        val restored = LocationCache.defaultLocation
        assertEquals(30.5, restored.latitude, 0.0)
        assertEquals(114.3, restored.longitude, 0.0)
        assertEquals("武汉市", restored.city)
        assertEquals("420100", restored.adCode)
    }

    @Test
    fun locationHelperHandsOnOneDeviceFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val system = app.getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager
        val fixes = mutableListOf<AMapLocation?>()

        LocationHelper.requestLocation { fixes += it }
        shadowOf(system).simulateLocation(Location(SystemLocationManager.GPS_PROVIDER).apply { latitude = 31.2; longitude = 121.5 })
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(system).simulateLocation(Location(SystemLocationManager.GPS_PROVIDER).apply { latitude = 1.0; longitude = 2.0 })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, fixes.size)
        assertEquals(0, fixes[0]!!.errorCode)
        assertEquals(31.2, fixes[0]!!.latitude, 0.0)
    }
}

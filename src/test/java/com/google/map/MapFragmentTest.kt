/*
 * Robolectric tests for the map fragment opened through its ARouter route. They check that the
 * camera and marker follow first the cached location and then a simulated GPS fix, that the
 * permission layout hides only on a result of 1, and that the red-packet button starts the ad page
 * and runs a countdown. The main looper is idled by fixed amounts, so the timings in the asserts
 * match those amounts.
 */
package com.google.map

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapView
import com.renrilin.stepaward.AppTestSupport
import com.renrilin.stepaward.module.loading.AdLoadingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LocationCache
import unnamed.ResultReporter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created, so reset can restore a cached location that a
     * test overwrote.
     */
    private val original = LocationCache.defaultLocation

    @After
    fun reset() {
        LocationCache.defaultLocation = original
        // Restoring both keeps one test's location and support state from leaking into the next.
        AppTestSupport.reset()
    }

    private fun open(): Pair<AppCompatActivity, View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/router/MapFragment").navigation() as MapFragment
        // commitNow attaches the fragment synchronously; idling 100 ms then runs work the fragment
        // posted while starting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity to fragment.requireView()
    }

    @Test
    fun mapStartsOnTheCachedLocationAndALocateMovesToTheFix() {
        // Granting before open means the fragment starts with permission, so the permission layout
        // is expected to be gone.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val (_, view) = open()
        val map = view.findViewById<MapView>(R.id.map_view).map
        val cached = LocationCache.defaultLocation

        assertEquals(cached.latitude, map.cameraPosition.target.latitude, 0.0)
        assertEquals(15f, map.cameraPosition.zoom)
        assertEquals(cached.latitude, map.mapScreenMarkers.single().position.latitude, 0.0)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_permission).visibility)

        // Two clicks must still leave exactly one GPS update listener, so repeated locate presses
        // do not stack registrations.
        view.findViewById<View>(R.id.iv_location).performClick()
        view.findViewById<View>(R.id.iv_location).performClick()
        val system = app.getSystemService(LocationManager::class.java)
        assertEquals(1, shadowOf(system).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        // The fix at 31.2, 121.5 moves the camera to zoom 17, moves the single marker and is
        // written back to LocationCache.
        shadowOf(system).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2; longitude = 121.5 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(31.2, map.cameraPosition.target.latitude, 0.0)
        assertEquals(17f, map.cameraPosition.zoom)
        assertEquals(31.2, map.mapScreenMarkers.single().position.latitude, 0.0)
        assertEquals(31.2, LocationCache.defaultLocation.latitude, 0.0)
    }

    @Test
    fun noPermissionLayoutStaysUntilTheResultIsOne() {
        val (_, view) = open()
        val layout = view.findViewById<View>(R.id.layout_permission)
        assertEquals(View.VISIBLE, layout.visibility)

        // Granting the permission alone does not hide the layout; only a PERMISSION_RESULT report
        // of 1 does, while 0 leaves it showing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ResultReporter.report("PERMISSION_RESULT", 0)
        assertEquals(View.VISIBLE, layout.visibility)
        ResultReporter.report("PERMISSION_RESULT", 1)
        assertEquals(View.GONE, layout.visibility)
    }

    @Test
    fun claimingTheRedPacketOpensTheAdAndCountsDown() {
        val (activity, view) = open()
        val label = view.findViewById<android.widget.TextView>(R.id.tv_red_package)
        assertEquals("点击领取", label.text)

        view.findViewById<View>(R.id.iv_red_package).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AdLoadingActivity::class.java.name, started.component!!.className)
        assertEquals("4", started.getStringExtra("style"))

        // After 10.5 s the label shows 00:49, and a click during the countdown only shows a toast;
        // 51 more seconds, 61.5 s in all, bring back the claim text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500))
        assertEquals("00:49后领取", label.text)
        view.findViewById<View>(R.id.iv_red_package).performClick()
        assertEquals("请稍后再试", AppTestSupport.latestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51))
        assertEquals("点击领取", label.text)
        // The activity must survive the whole flow.
        assertTrue(!activity.isFinishing)
    }
}

/*
 * Tests the navigation engine behind AMapNavi: route calculation by coordinates and by poi id,
 * route selection, error codes for unknown places, and the location holder. A proxy listener
 * records each callback's name and first argument in calls. awaitResult returns the first
 * AMapCalcRouteResult it finds there, so calls must be cleared between calculations within one
 * test. A multi-route drive returns route ids 12, 13 and 14; the first route has the straight-line
 * length and a time at 60 km/h.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.NaviPoi
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlin.math.roundToInt
import android.location.LocationManager as SystemLocationManager

@RunWith(RobolectricTestRunner::class)
class NaviEngineTest {
    private val app = RuntimeEnvironment.getApplication()
    private val beijingStation = NaviLatLng(39.902895, 116.427915)
    private val palaceMuseum = NaviLatLng(39.916345, 116.397155)
    private val calls = mutableListOf<Pair<String, Any?>>()
    /**
     * equals and hashCode get real answers because a proxy that returns null for a primitive
     * result throws NullPointerException; every other callback is recorded together with its first
     * argument.
     */
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AMapNaviListener::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            else -> null.also { calls += method.name to args?.firstOrNull() }
        }
    } as AMapNaviListener

    @After
    fun release() {
        // Destroying the AMapNavi singleton keeps any listener or route from one test out of the
        // next.
        AMapNavi.destroy()
        // ARouter's destroy only takes effect in debug mode, so debug mode is switched on first.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    private fun distance(from: NaviLatLng, to: NaviLatLng) = FloatArray(1).also {
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, it)
    }[0]

    /** Waits for the route task thread and the main looper until a route result or failure arrives. */
    private fun awaitResult(): AMapCalcRouteResult {
        // Up to 200 rounds of 10 ms each, about 2 s of sleeping, before the wait gives up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The main looper is idled in each round because results are delivered there.
            calls.firstOrNull { it.second is AMapCalcRouteResult }?.let { return it.second as AMapCalcRouteResult }
            Thread.sleep(10)
        }
        throw AssertionError("no route result: $calls")
    }

    /** An engine as AMapNavi builds it, reporting to the recording listener. */
    private fun listenedEngine() = NaviEngine(app).apply {
        setBearingProvider(BearingProvider(app))
        setNaviListener(listener)
    }

    private fun succeeded() = calls.any { it.first == "onCalculateRouteSuccess" && it.second is AMapCalcRouteResult }

    @Test
    fun driveRouteThroughAMapNaviGivesThreeSelectableRoutes() {
        val navi = AMapNavi.getInstance(app)
        navi.addAMapNaviListener(listener)

        // The last strategyConvert flag asks for multiple routes, and the calculation yields
        // three.
        assertTrue(navi.calculateDriveRoute(listOf(beijingStation), listOf(palaceMuseum), null, navi.strategyConvert(false, false, false, false, true)))

        val result = awaitResult()
        assertTrue(succeeded())
        assertArrayEquals(intArrayOf(12, 13, 14), result.routeid)
        val first = navi.naviPaths[12]!!
        // The first route's length is the straight-line distance in metres, rounded.
        assertEquals(distance(beijingStation, palaceMuseum).roundToInt(), first.allLength)
        // Its time is the length divided by 60/3.6 ≈ 16.67 m/s; for example, 1667 m takes 100 s.
        assertEquals((first.allLength / (60 / 3.6)).roundToInt(), first.allTime)
        assertTrue(navi.naviPaths[13]!!.allLength > first.allLength)
        assertTrue(navi.selectRouteId(13))
        // 15 is not one of the returned ids, so selecting it fails.
        assertFalse(navi.selectRouteId(15))
    }

    @Test
    fun theSelectedRouteIsTheOneNavigationStartsOn() {
        val engine = NaviEngine(app)
        engine.setBearingProvider(BearingProvider(app))
        // No listener is set, and the selection below is expected to succeed right after this
        // call, without any wait.
        engine.calculateMultiStartEndRoute(listOf(beijingStation), listOf(palaceMuseum), null, 10)

        assertTrue(engine.selectRouteBeforeNavi(13))
        assertTrue(engine.startNavi(1))

        // Route 13, the second route, carries the label 方案二.
        assertEquals("方案二", engine.currentNaviPath.labels)
        engine.releaseResources()
    }

    @Test
    fun unknownPoisReportTheEndThenTheStartError() {
        val engine = listenedEngine()

        // P9999 as the end gives error code 6; as the start, below, it gives 3.
        engine.calculateDriveRouteByPoi(NaviPoi(null, null, "P0001"), NaviPoi(null, null, "P9999"), null, 10)
        assertEquals(6, awaitResult().errorCode)
        // Cleared so that awaitResult does not return the previous result.
        calls.clear()
        engine.calculateDriveRouteByPoi(NaviPoi(null, null, "P9999"), NaviPoi(null, null, "P0005"), null, 10)
        assertEquals(3, awaitResult().errorCode)
        calls.clear()
        engine.calculateDriveRouteByPoi(NaviPoi(null, null, "P0001"), NaviPoi(null, null, "P0005"), null, 10)

        awaitResult()
        assertTrue(succeeded())
        engine.releaseResources()
    }

    @Test
    fun aRouteByPoiIdsReachesTheListenerWithTheRoutesBetweenThosePlaces() {
        val engine = listenedEngine()

        // The json variant reaches the listener the same way a by-poi drive does, with the same
        // three ids.
        engine.calculateDriveRouteWithJson(NaviPoi(null, null, "P0001"), NaviPoi(null, null, "P0005"), null, 10, null)

        assertArrayEquals(intArrayOf(12, 13, 14), awaitResult().routeid)
        assertEquals(distance(beijingStation, palaceMuseum).roundToInt(), engine.multipleNaviPaths[12]!!.allLength)
        engine.releaseResources()
    }

    @Test
    fun aRouteByPoiIdsToAnUnknownPlaceReportsTheEndError() {
        val engine = listenedEngine()

        engine.calculateDriveRouteWithJson(NaviPoi(null, null, "P0001"), NaviPoi(null, null, "P9999"), null, 10, null)

        assertEquals(6, awaitResult().errorCode)
        engine.releaseResources()
    }

    @Test
    fun locationHolderReturnsTheCachedFixOrFetchesOne() {
        NaviLocationHolder.setLastLocation(AMapNaviLocation(NaviLatLng(30.5, 114.3), 0f))
        // A cached fix is returned as it is.
        assertEquals(30.5, NaviLocationHolder.getLatLng(app).latitude, 0.0)

        NaviLocationHolder.setLastLocation(null)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val system = app.getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager
        // With no cached fix and the permission granted, the holder fetches the system location.
        shadowOf(system).simulateLocation(Location(SystemLocationManager.GPS_PROVIDER).apply { latitude = 31.2; longitude = 121.5 })

        val fetched = NaviLocationHolder.getLatLng(app)
        assertEquals(31.2, fetched.latitude, 0.0)
        assertEquals(121.5, fetched.longitude, 0.0)
    }
}

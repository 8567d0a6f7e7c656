/*
 * Checks the home and me tabs by fetching their fragments through ARouter paths and hosting each
 * one in a bare AppCompatActivity. The home test walks the location flow from end to end. Without
 * permission, the route button opens the permission activity. Once a PERMISSION_RESULT of 1 is
 * reported, the fragment hides its warning, places a marker and sends the button to the route
 * planner. Started intents are taken from a shared queue in the order the clicks produce them.
 */
package com.zallerix.map.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapView
import com.elrivel.variant_field.R
import com.google.map.OnlineCustomerServiceWebViewActivity
import com.renrilin.stepaward.AppTestSupport
import com.zallerix.map.activity.AboutUsMapActivity
import com.zallerix.map.activity.LocationPermissionActivity
import com.zallerix.map.activity.RestRouteShowActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import unnamed.LocationCache
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapTabsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        System.clearProperty("settings.channel")
        System.clearProperty("settings.check_time")
        AppTestSupport.reset()
    }

    private fun open(path: String): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The path resolves through the ARouter route table to a fragment instance, so the
        // fragment is created by the same lookup the app uses.
        val fragment = ARouter.getInstance().build(path).navigation() as Fragment
        // commitNow attaches the fragment synchronously, so requireView works right after this
        // call.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return fragment.requireView()
    }

    /**
     * Each call removes the intent it returns, so the calls must follow the order of the clicks.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun homeTabShowsTheCachedLocationAndOpensRoutesOnceLocationIsAllowed() {
        val view = open("/rout/FakeMapFragment")
        val map = view.findViewById<MapView>(R.id.navi_view).map
        assertEquals(LocationCache.defaultLocation.latitude, map.cameraPosition.target.latitude, 0.0)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivNoPermission).visibility)

        view.findViewById<View>(R.id.routeBt).performClick()
        assertEquals(LocationPermissionActivity::class.java.name, nextStarted().component!!.className)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Reports the same key and value that the permission activity sends on success.
        unnamed.ResultReporter.report("PERMISSION_RESULT", 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, view.findViewById<View>(R.id.ivNoPermission).visibility)
        // The single marker sits at the cached default location.
        assertEquals(LocationCache.defaultLocation.latitude, map.mapScreenMarkers.single().position.latitude, 0.0)
        view.findViewById<View>(R.id.routeBt).performClick()
        assertEquals(RestRouteShowActivity::class.java.name, nextStarted().component!!.className)

        view.findViewById<View>(R.id.change_type).performClick()
        // The first click sets map type 4 and the second sets 3, so the button switches between
        // those two values.
        assertEquals(4, map.mapType)
        view.findViewById<View>(R.id.change_type).performClick()
        assertEquals(3, map.mapType)
        view.findViewById<View>(R.id.ivFeedback).performClick()
        assertEquals(OnlineCustomerServiceWebViewActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun anOldDateOnChannel68WithASpecialRomShowsTheDateOverlay() {
        System.setProperty("settings.channel", "68")
        // check_time 0, together with channel 68 and an HONOR manufacturer, is the combination
        // under which the date overlay shows; reset clears both properties.
        System.setProperty("settings.check_time", "0")
        ShadowBuild.setManufacturer("HONOR")

        val view = open("/rout/FakeMapFragment")
        val overlay = view.findViewById<View>(R.id.tv_error_time)
        assertEquals(View.VISIBLE, overlay.visibility)

        overlay.performClick()
        assertEquals(Settings.ACTION_DATE_SETTINGS, nextStarted().action)
    }

    @Test
    fun meTabOpensAboutAndThePrivacyPages() {
        val view = open("/rout/FakeMapMeFragment")

        view.findViewById<View>(R.id.ll_about).performClick()
        assertEquals(AboutUsMapActivity::class.java.name, nextStarted().component!!.className)
        view.findViewById<View>(R.id.ll_user_policy).performClick()
        val policy = nextStarted()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The policy link opens as a VIEW intent whose data is about:blank.
        assertEquals("about:blank", policy.dataString)
    }
}

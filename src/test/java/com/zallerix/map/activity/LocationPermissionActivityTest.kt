/*
 * Drives the location permission activity under Robolectric and checks what it reports through
 * Events and what it launches. A plain ComponentActivity is the lifecycle owner for observers on
 * both result keys, so each value the activity sends is added to results as a key-to-value pair.
 * Each test sets the permission and location state first, then opens the activity, then acts on
 * the latest dialog. reset clears the channel property, destroys the owner and resets shared app
 * state, so no observer or setting carries into the next test.
 */
package com.zallerix.map.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.renrilin.stepaward.AppTestSupport
import com.renrilin.stepaward.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import unnamed.Events

@RunWith(RobolectricTestRunner::class)
class LocationPermissionActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<Pair<String, Any?>>()
    /**
     * Set up when the test class is built, so it is already started when listen registers
     * observers with it; destroying it in reset ends those observations.
     */
    private val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @Before
    fun listen() {
        // Observing both keys shows which one the activity used: PERMISSION_RESULT when no key is
        // passed, or the key given as observeString.
        for (key in listOf("PERMISSION_RESULT", "MAP_TAB")) {
            Events.observe(key, owner.get()) { results += key to it }
        }
    }

    @After
    fun reset() {
        System.clearProperty("settings.channel")
        owner.destroy()
        AppTestSupport.reset()
    }

    private fun locationOn(on: Boolean) =
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(on)

    /**
     * A null observeString is still put as an extra; the first test shows that the activity then
     * reports under PERMISSION_RESULT.
     */
    private fun open(observeString: String? = null) = Robolectric.buildActivity(
        LocationPermissionActivity::class.java,
        Intent(app, LocationPermissionActivity::class.java).putExtra("observeString", observeString)
    ).setup().get()

    @Test
    fun heldPermissionWithLocationOnReportsOneAndFinishes() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locationOn(true)

        val activity = open()

        // Exactly one report, with value 1, and nothing under MAP_TAB.
        assertEquals(listOf("PERMISSION_RESULT" to 1), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun locationOffAsksThroughTheDialogAndACancelReportsZeroUnderTheObservedKey() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locationOn(false)

        val activity = open("MAP_TAB")
        // Cancelling the location dialog reports 0 under the key given in the intent, MAP_TAB, and
        // closes the page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()

        assertEquals(listOf("MAP_TAB" to 0), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingPermissionShowsTheTipsOverAMaskAndAsksTheSystem() {
        locationOn(true)

        val activity = open()

        assertEquals(View.VISIBLE, activity.binding.tipsView.visibility)
        // The mask background is ARGB 0x80000000, which is black at half alpha.
        assertEquals(0x80000000.toInt(), (activity.binding.maskView.background as ColorDrawable).color)
        assertTrue(results.isEmpty())
        // The Blankj permission request runs through UtilsTransActivity, so starting it shows the
        // system was asked; no report is sent yet.
        assertEquals("com.blankj.utilcode.util.UtilsTransActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLastingDenialOpensTheAppSettingsGuide() {
        locationOn(true)
        // Recording an earlier request time makes the activity treat the missing permission as a
        // lasting denial and show the settings guide.
        PermissionViewModel().setPermissionRequestTime(1L)
        val appDetails = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        // Registered so that the package manager can resolve the app details intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(appDetails, ResolveInfo())

        open()
        assertEquals("请在系统设置中开启定位权限，以便为您规划路线和导航", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
    }

    @Test
    fun locationTurnedOnInTheSettingsAsksTheSystemAndLeavesTheReportToIt() {
        locationOn(false)
        val activity = open()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The location settings page is started for a result, and receiveResult answers that
        // request below.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)

        locationOn(true)
        // With location now on, the result leads straight to the system permission request;
        // nothing is reported because that request is still open.
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, null)

        assertEquals("com.blankj.utilcode.util.UtilsTransActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(results.isEmpty())
    }

    @Test
    fun aListedOperatorOnAChinaRomRetriesTheSystemRequestFromTheGuide() {
        // System properties stay set across tests in the same JVM, so reset clears
        // settings.channel afterwards.
        System.setProperty("settings.channel", "62")
        ShadowBuild.setManufacturer("")
        locationOn(true)

        val activity = open()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        assertEquals("com.blankj.utilcode.util.UtilsTransActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(results.isEmpty())
    }
}

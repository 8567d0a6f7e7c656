/*
 * Covers the main screen's tab bar and its startup flow. Each test starts MainActivity and waits
 * until the bar has children, because tabs are filled in after the tab source answers. The system
 * properties settings.* and backend.data switch the data or settings read, and reset clears them
 * along with shared static state. Helpers read tab titles and the shown fragments. The tests check
 * tab order and switching, the red packet dialog, an external tab, the navigation service toggling
 * the bar, fallback to cached and local tabs, the guide dialog, the startup ad countdown and
 * back-press handling.
 */
package com.renrilin.stepaward

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.map.MapFragment
import com.renrilin.stepaward.module.loading.AdLoadingActivity
import com.renrilin.stepaward.module.fuli.fragment.FuLiFragment
import com.zallerix.map.fragment.HomeFragment
import com.zallerix.map.fragment.MeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import unnamed.MainTabPresenter
import unnamed.MainTabView
import unnamed.NavigationService
import unnamed.RedPackageState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun reset() {
        // System properties are JVM-wide and outlive a test, so the ones tests set are cleared
        // here.
        listOf("settings.ad_disabled", "settings.audit_mode", "settings.local_tabs", "backend.data").forEach { System.clearProperty(it) }
        AppTestSupport.reset()
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // await returns the bar once it has a child, and throws after its 300 tries run out.
        AppTestSupport.await("tabs") { activity.findViewById<LinearLayout>(R.id.tab_bar).takeIf { it.childCount > 0 } }
        return activity
    }

    /**
     * Each child of the bar is read as a TextView holding the tab title.
     */
    private fun titles(activity: MainActivity) = activity.findViewById<LinearLayout>(R.id.tab_bar).let { bar ->
        (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Dialog fragments are left out so that a dialog on screen does not count as a shown tab.
     */
    private fun shown(activity: MainActivity) = activity.supportFragmentManager.fragments.filter { !it.isHidden && it !is DialogFragment }

    @Test
    fun theServiceTabsShowInIndexOrderAndATabShowsItsFragment() {
        val activity = start()

        // Titles come in index order, the first tab is selected and its map fragment is the only
        // one shown.
        assertEquals(listOf("导航", "地图", "福利", "我的"), titles(activity))
        assertTrue(activity.findViewById<LinearLayout>(R.id.tab_bar).getChildAt(0).isSelected)
        assertTrue(shown(activity).single() is MapFragment)

        // Clicking index 2 hides the map fragment and shows FuLiFragment in its place.
        activity.findViewById<LinearLayout>(R.id.tab_bar).getChildAt(2).performClick()
        assertTrue(shown(activity).single() is FuLiFragment)
    }

    @Test
    fun theMapTabShowingFromTheMainScreenOffersTheUnclaimedRedPacket() {
        val activity = start()
        // Passes once a fragment with this tag is added; otherwise await throws.
        AppTestSupport.await("red packet dialog") { activity.supportFragmentManager.findFragmentByTag("NavigationRedPackageDialog") }
    }

    @Test
    fun anExternalTabOpensTheLoadingPageWithItsStyle() {
        // The backend data resource is swapped for one whose second tab is external.
        System.setProperty("backend.data", "/backend/external-tab.json")
        val activity = start()

        // Clicking the external tab starts AdLoadingActivity with style "splash" instead of
        // switching fragments, so the map fragment stays the only one shown.
        activity.findViewById<LinearLayout>(R.id.tab_bar).getChildAt(1).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AdLoadingActivity::class.java.name, next.component?.className)
        assertEquals("splash", next.getStringExtra("style"))
        assertTrue(shown(activity).single() is MapFragment)
    }

    @Test
    fun theNavigationServiceHidesAndShowsTheTabBar() {
        val activity = start()
        // The service is reached once by path and once by interface, and each call sets the bar's
        // visibility.
        val tabBar = activity.findViewById<LinearLayout>(R.id.tab_bar)

        (ARouter.getInstance().build("/amap4/IModuleAmapNavService").navigation() as NavigationService).setNavigationVisible(false)
        assertEquals(View.GONE, tabBar.visibility)
        ARouter.getInstance().navigation(NavigationService::class.java).setNavigationVisible(true)
        assertEquals(View.VISIBLE, tabBar.visibility)
    }

    @Test
    fun aFailingTabServiceFallsBackToTheCachedTabsAndLocalTabsReplaceThem() {
        // A first successful start comes before the backend resource points at a missing file, and
        // the same four titles still show.
        start().finish()
        System.setProperty("backend.data", "/backend/missing.json")
        assertEquals(listOf("导航", "地图", "福利", "我的"), titles(start()))

        // With local tabs there are two tabs, and the first two fragments are HomeFragment and
        // MeFragment.
        System.setProperty("settings.local_tabs", "true")
        val local = start()
        assertEquals(listOf("地图", "我的"), titles(local))
        assertTrue(local.supportFragmentManager.fragments[0] is HomeFragment)
        assertTrue(local.supportFragmentManager.fragments[1] is MeFragment)
    }

    @Test
    fun theGuideShowsOutsideAuditModeOnlyAndEndsOnce() {
        // Marks today's red packet as claimed before the guide checks.
        RedPackageState.markClaimedToday()
        System.setProperty("settings.audit_mode", "true")
        start()
        // In audit mode no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog())

        System.clearProperty("settings.audit_mode")
        start()
        val guide = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The positive button closes the guide. After ShadowDialog.reset, a third start shows no
        // dialog, so the guide appears only once.
        guide.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(guide.isShowing)
        ShadowDialog.reset()
        start()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun failingStartupAdsMoveTheChainOnToItsEnd() {
        val activity = start()
        // The presenter is private, so it is read by reflection. Its view is replaced by a
        // delegate that forwards to the activity and counts onAdFlowFinished calls.
        val presenter = ReflectionHelpers.getField<MainTabPresenter>(activity, "presenter")
        var flowEnds = 0
        presenter.mainTabHome = object : MainTabView by activity {
            override fun onAdFlowFinished() = activity.onAdFlowFinished().also { flowEnds++ }
        }
        val countdown = activity.findViewById<TextView>(R.id.tv_countdown)
        // At 1.5 s the countdown is visible and reads 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(View.VISIBLE, countdown.visibility)
        assertEquals("9", countdown.text)

        // Three more seconds let the startup ads fail, after which both the countdown and the ad
        // cover are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(View.GONE, countdown.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ad_cover).visibility)
        // Eight more seconds still show exactly one end of the flow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(1, flowEnds)
    }

    @Test
    fun backPressToastsThenExitsWithAdsOffAndExitsOnceTheAdWasHandledWithAdsOn() {
        // With ads disabled, the first back press only toasts and the second one finishes the
        // activity.
        System.setProperty("settings.ad_disabled", "true")
        val adsOff = start()
        adsOff.onBackPressed()
        assertEquals("StepAward", AppTestSupport.latestToast())
        assertFalse(adsOff.isFinishing)
        adsOff.onBackPressed()
        assertTrue(adsOff.isFinishing)

        System.clearProperty("settings.ad_disabled")
        // With ads on, the first back press does not finish the activity and the second one does.
        val adsOn = start()
        adsOn.onBackPressed()
        assertFalse(adsOn.isFinishing)
        adsOn.onBackPressed()
        assertTrue(adsOn.isFinishing)
    }
}

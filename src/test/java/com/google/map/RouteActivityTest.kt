/*
 * Drives the route-planning screen under Robolectric. Each test builds RouteActivity from an
 * intent that may or may not carry a destination, then idles the main looper so posted route work
 * lands. It then reads the view binding. Clicks on the mode tabs, a route card and the action
 * button are checked through what they change: card counts, overlay transparency, toasts and the
 * intent handed to the next activity. AppTestSupport.reset runs after every test and clears the
 * static state shared across tests.
 */
package com.google.map

import android.content.Intent
import android.os.Looper
import android.view.View
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.view.RouteOverLay
import com.renrilin.stepaward.AppTestSupport
import com.renrilin.stepaward.base.bean.MapLng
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

@RunWith(RobolectricTestRunner::class)
class RouteActivityTest {
    /**
     * A fixed destination whose latitude the first test later finds again as the end latitude of
     * the started intent.
     */
    private val palaceMuseum = NaviLatLng(39.916345, 116.397155)

    @After
    fun reset() = AppTestSupport.reset()

    /**
     * With a null end no extras are put, so the activity starts with no destination. Otherwise
     * both the point and its display name go in. setup() takes the activity through create, start
     * and resume before it is returned.
     */
    private fun open(end: NaviLatLng?, name: String = "故宫博物院"): RouteActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RouteActivity::class.java)
        if (end != null) intent.putExtra("endLatlng", end).putExtra("destName", name)
        return Robolectric.buildActivity(RouteActivity::class.java, intent).setup().get()
    }

    @Test
    fun routeToTheGivenEndShowsThreeDriveCardsAndStartsNavigationWithTheMode() {
        val activity = open(palaceMuseum)
        // Route results are posted to the main looper, so the three cards only appear after
        // idling.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding

        assertEquals("我的位置", binding.edtStart.text.toString())
        assertEquals("故宫博物院", binding.edtEnd.text.toString())
        assertEquals(View.VISIBLE, binding.rvRoute.visibility)
        assertEquals(3, binding.rvRoute.adapter!!.itemCount)

        // Switching to walking replaces the card list with the single-route panel and its info
        // line.
        binding.tvWalk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.layoutSingleRoute.visibility)
        assertTrue(binding.tvRouteInfo.text.endsWith("公里"))

        // After walking was chosen, navigation hands AdLoadingActivity style "5" and a MapLng with
        // naviType 2. Its start comes from the cached default location, because the start field
        // only holds the placeholder text.
        binding.tvStartNavi.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AdLoadingActivity::class.java.name, started.component!!.className)
        assertEquals("5", started.getStringExtra("style"))
        val mapLng = started.getSerializableExtra("mapLng") as MapLng
        assertEquals(2, mapLng.naviType)
        assertEquals(LocationCache.defaultLocation.latitude, mapLng.startLatitude, 0.0)
        assertEquals(palaceMuseum.latitude, mapLng.endLatitude, 0.0)
    }

    @Test
    fun aCardSelectsItsRouteAndATooFarWalkFallsBackToDriving() {
        // A destination for which walking is expected to be refused with a toast below.
        val activity = open(NaviLatLng(31.249574, 121.455708), "上海站")
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding
        val cards = binding.rvRoute
        // Measuring and laying out the list by hand lets findViewHolderForAdapterPosition return a
        // holder; without layout it returns null and the !! fails.
        cards.measure(0, 0)
        cards.layout(0, 0, 1000, 1000)

        // Clicking the second card selects it: its overlay goes to full opacity (1f) and the other
        // two stay at 0.4f, read from the RouteOverLay items the adapter holds.
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val overlays = (cards.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { it as RouteOverLay }
        assertEquals(listOf(0.4f, 1f, 0.4f), overlays.map { it.transparency })

        // Walking is refused here: a toast, the drive tab selected again and the three drive cards
        // still in place.
        binding.tvWalk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("路线距离太远，请选择其他出行方式", AppTestSupport.latestToast())
        assertTrue(binding.tvDrive.isSelected)
        assertEquals(3, cards.adapter!!.itemCount)
    }

    @Test
    fun confirmChecksTheStartAndEndBeforeOpeningTheRoutePanel() {
        // With no extras there is no destination, so the confirm checks run on their own.
        val activity = open(null)
        val binding = activity.binding
        val here = LocationCache.defaultLocation

        // Text in the end field without an end coordinate is still rejected when confirming.
        binding.edtEnd.setText("北京站")
        binding.tvAction.text = "确定"
        binding.tvAction.performClick()
        assertEquals("目的地不能为空", AppTestSupport.latestToast())

        // Setting the end to the cached default location makes the start and the end equal.
        activity.endLatlng = NaviLatLng(here.latitude, here.longitude)
        // Advancing one second of looper time runs any work the first click queued with a delay,
        // before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        binding.tvAction.performClick()
        assertEquals("起点和目的地不能相同", AppTestSupport.latestToast())
        // A rejected confirm leaves the route panel hidden.
        assertEquals(View.GONE, binding.layoutRoute.visibility)
    }
}

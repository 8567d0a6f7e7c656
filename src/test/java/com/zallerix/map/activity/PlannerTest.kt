/*
 * Exercises the place picker and the route planner: searching for and picking places, returning
 * them to the caller, showing route cards, starting navigation and replaying saved routes. The
 * picker's extras decide the outcome. With type 0 a history place opens the planner directly. With
 * type 1 the pick is returned, as code 200 for pointType 1 and code 100 for pointType 0. The
 * planner tests idle the main looper after setup because route results arrive as posted work. They
 * share HistoryRouteStore and SearchHistoryManager state, which is cleared in the test or reset
 * through AppTestSupport.
 */
package com.zallerix.map.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AmapRouteActivity
import com.elrivel.variant_field.R
import com.google.map.bean.HistoryRoute
import com.google.map.bean.Position
import com.renrilin.stepaward.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.HistoryRouteStore
import unnamed.SearchHistoryManager
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class PlannerTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() = AppTestSupport.reset()

    /**
     * Robolectric does not lay out views by itself; without measure and layout the list binds no
     * holders and findViewHolderForAdapterPosition returns null.
     */
    private fun clickItem(list: RecyclerView, position: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun picker(pointType: Int, type: Int) = Robolectric.buildActivity(
        SearchActivity::class.java,
        Intent(app, SearchActivity::class.java).putExtra("pointType", pointType).putExtra("type", type)
    ).setup().get()

    @Test
    fun pickingAnEndReturnsItsPoiWithCode200AndKeepsItInHistory() {
        val activity = picker(1, 1)
        activity.binding.edtSearch.setText("外滩")
        // Advances the main looper by 500 ms so that work posted after the text change has run
        // before the search is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.binding.tvSearch.performClick()
        // Polls until the search fills the list; the block yields null while itemCount is 0, so
        // the wait goes on.
        AppTestSupport.await("tips") { activity.binding.rvSearch.adapter!!.itemCount.takeIf { it > 0 } }

        clickItem(activity.binding.rvSearch, 0)

        assertEquals(200, shadowOf(activity).resultCode)
        assertEquals("外滩", shadowOf(activity).resultIntent.getParcelableExtra<Poi>("poi")!!.name)
        assertTrue(activity.isFinishing)
        // The picked place is also saved to search history, so a later picker lists it.
        assertEquals(listOf("外滩"), SearchHistoryManager.getHistoryList().map { it.name })
    }

    @Test
    fun aHistoryPlaceOpensThePlannerAndAStartPickReturnsCode100() {
        // Seeds one history entry so that rvHistory has a row at position 0.
        SearchHistoryManager.addHistory(Position().apply { name = "上海站"; latitude = 31.249574; longitude = 121.455708; poiId = "P0009" })

        val direct = picker(1, 0)
        clickItem(direct.binding.rvHistory, 0)
        val started = shadowOf(direct).nextStartedActivity
        // With type 0 the history row opens the planner itself and passes the place on as the poi
        // extra.
        assertEquals(RestRouteShowActivity::class.java.name, started.component!!.className)
        assertEquals("上海站", started.getParcelableExtra<Poi>("poi")!!.name)

        val forStart = picker(0, 1)
        clickItem(forStart.binding.rvHistory, 0)
        assertEquals(100, shadowOf(forStart).resultCode)
    }

    private fun planner(end: Poi?): RestRouteShowActivity {
        val intent = Intent(app, RestRouteShowActivity::class.java)
        if (end != null) intent.putExtra("poi", end)
        val activity = Robolectric.buildActivity(RestRouteShowActivity::class.java, intent).setup().get()
        // Idles after setup so that the posted results of the route calculation reach the cards
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun routesToThePoiShowCardsThatSelectTheirRouteAndNavigationIsSavedToHistory() {
        HistoryRouteStore.clearHistory()
        val activity = planner(Poi("故宫博物院", LatLng(39.916345, 116.397155), "P0005"))
        val binding = activity.binding

        assertEquals(View.VISIBLE, binding.routeLayout.visibility)
        assertEquals(3, binding.selectRoute.childCount)
        // Selecting the third card shows its check mark and hides the others' marks, as the check
        // on the first card shows.
        binding.selectRoute.getChildAt(2).performClick()
        assertEquals(View.VISIBLE, binding.selectRoute.getChildAt(2).findViewById<View>(R.id.check).visibility)
        assertEquals(View.GONE, binding.selectRoute.getChildAt(0).findViewById<View>(R.id.check).visibility)

        // Starting navigation saves the start and end to history; the start is named 我的位置 because
        // no start was picked.
        binding.gpsnavi.performClick()
        assertEquals(AmapRouteActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val saved = HistoryRouteStore.getHistory().single()
        assertEquals("我的位置", saved.start!!.name)
        assertEquals("故宫博物院", saved.end!!.name)
    }

    @Test
    fun navigationRunsOnTheRouteThePageComputedUntilItClosesAndTheNextRouteShowsItsCards() {
        val activity = planner(Poi("故宫博物院", LatLng(39.916345, 116.397155), "P0005"))
        val events = mutableListOf<String>()
        // equals and hashCode get real answers because a proxy that returns null for a primitive
        // result throws NullPointerException; every other callback only appends its method name.
        AMapNavi.getInstance(app).addAMapNaviListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AMapNaviListener::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> null.also { events += method.name }
            }
        } as AMapNaviListener)

        activity.binding.gpsnavi.performClick()
        // The page is built from the intent that gpsnavi started, so it receives the same start
        // and end extras.
        val page = Robolectric.buildActivity(AmapRouteActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val start = page.get().intent.getParcelableExtra<Poi>("start")!!.coordinate
        // The straight-line distance in metres from the passed start to the end, rounded; the page
        // shows it as the route length.
        val length = FloatArray(1).also { Location.distanceBetween(start.latitude, start.longitude, 39.916345, 116.397155, it) }[0].roundToInt()
        // The time is the length divided by 60/3.6 ≈ 16.67 m/s; for example, 3000 m gives 3000 /
        // 16.67 = 180 s.
        assertTrue((page.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.endsWith("DRIVER\n$length m, ${(length / (60 / 3.6)).roundToInt()} s"))
        assertEquals("onStartNavi", events.last())
        // Destroying the navigation page ends the emulated drive, which the listener receives as
        // onEndEmulatorNavi.
        page.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("onEndEmulatorNavi", events.last())

        // Switching to cycling recomputes the route and shows a single card instead of three.
        activity.binding.radioCycling.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.routeLayout.visibility)
        assertEquals(1, activity.binding.selectRoute.childCount)
    }

    @Test
    fun withoutAnEndTheHistoryTabReplaysASavedRouteAsDriving() {
        HistoryRouteStore.clearHistory()
        HistoryRouteStore.saveHistory(HistoryRoute().apply {
            start = Position().apply { name = "北京西站"; latitude = 39.894955; longitude = 116.321592 }
            end = Position().apply { name = "颐和园"; latitude = 39.999982; longitude = 116.275461 }
        })
        val activity = planner(null)
        val binding = activity.binding
        // With no end passed, the planner opens on the history tab.
        assertTrue(binding.radioHistorical.isChecked)

        binding.swap.performClick()
        // Swap needs both points, so with neither set it only shows this toast.
        assertEquals("请先设置起点和终点位置", AppTestSupport.latestToast())

        // Replaying a saved route switches to driving, fills in the start name, hides the history
        // list and shows the three driving cards.
        clickItem(binding.historyRecycler, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.radioDriving.isChecked)
        assertEquals("北京西站", binding.startName.text.toString())
        assertEquals(View.GONE, binding.historyLayout.visibility)
        assertEquals(3, binding.selectRoute.childCount)
    }
}

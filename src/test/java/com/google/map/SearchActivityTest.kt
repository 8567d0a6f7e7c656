/*
 * Exercises the place search screen. A keyword is typed, half a second of looper time is idled so
 * the search button shows, the button is clicked, and AppTestSupport.await waits for tips that
 * arrive from a background thread. Picking a tip starts RouteActivity with the place's name and
 * coordinates and records the place in SearchHistoryStore; clearing the history goes through a
 * confirm dialog. The second test covers the empty view and checks that the keyword is highlighted
 * as literal text.
 */
package com.google.map

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.amap.api.navi.model.NaviLatLng
import com.renrilin.stepaward.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.SearchHistoryStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @After
    fun reset() = AppTestSupport.reset()

    @Test
    fun searchingAndPickingAPlaceOpensTheRoutePlannerAndKeepsItInHistory() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val binding = activity.binding

        // An empty field is refused with a toast before any search is made.
        binding.tvSearch.performClick()
        assertEquals("请输入地点", AppTestSupport.latestToast())

        // The keyword has spaces around and inside it, yet the picked tip's name, as carried by
        // both the intent and the history, has no spaces.
        binding.edtSearch.setText(" 北京 站")
        // 500 ms of looper time lets the text-change handling run; the search button is only
        // visible after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, binding.tvSearch.visibility)
        binding.tvSearch.performClick()
        AppTestSupport.await("tips") { binding.rvSearch.adapter!!.itemCount.takeIf { it > 0 } }
        // Layout is needed before findViewHolderForAdapterPosition can return a holder.
        binding.rvSearch.measure(0, 0)
        binding.rvSearch.layout(0, 0, 1000, 1000)
        binding.rvSearch.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RouteActivity::class.java.name, started.component!!.className)
        assertEquals("北京站", started.getStringExtra("destName"))
        // The end point goes as a Parcelable NaviLatLng under the key RouteActivity reads.
        assertEquals(39.902895, started.getParcelableExtra<NaviLatLng>("endLatlng")!!.latitude, 0.0)
        assertEquals(listOf("北京站"), SearchHistoryStore.getAll().map { it.name })

        // Clearing opens a dialog; only its confirm button empties the store and shows the
        // no-history layout.
        binding.ivClearHistory.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(SearchHistoryStore.getAll().isEmpty())
        assertEquals(View.VISIBLE, binding.layoutNoHistory.visibility)
    }

    @Test
    fun noValidTipShowsTheEmptyViewAndAKeywordIsMatchedLiterally() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val binding = activity.binding
        // Repeats the type, wait and click sequence for each keyword.
        fun search(keyword: String) {
            binding.edtSearch.setText(keyword)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            binding.tvSearch.performClick()
        }

        // A keyword with no valid tip hides the list and shows the empty layout.
        search("火星")
        AppTestSupport.await("empty view") { binding.layoutEmpty.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, binding.rvSearch.visibility)

        // An unclosed parenthesis is not a valid Java regular expression, so a single span
        // covering exactly these two characters shows that the keyword was matched as plain text.
        search("站(")
        AppTestSupport.await("tips") { binding.rvSearch.adapter!!.itemCount.takeIf { it > 0 } }
        binding.rvSearch.measure(0, 0)
        binding.rvSearch.layout(0, 0, 1000, 1000)
        val name = binding.rvSearch.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvBusName).text as Spanned
        // single() fails if there is no highlight span or if there is more than one.
        val span = name.getSpans(0, name.length, ForegroundColorSpan::class.java).single()
        assertEquals("站(", name.subSequence(name.getSpanStart(span), name.getSpanEnd(span)).toString())
    }
}

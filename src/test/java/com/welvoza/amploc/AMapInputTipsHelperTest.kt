/*
 * Checks that input tips for a keyword and city come from the service once and then from a cache.
 * The tips helper passes a callback to search and awaits its answer. Between calls the cached
 * default location is moved, and the unchanged requestLat shows the second answer was not fetched
 * again. The default location is restored after each test.
 */
package com.welvoza.amploc

import com.renrilin.stepaward.AppTestSupport
import com.welvoza.amploc.room.bean.AMapTip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LocationCache

@RunWith(RobolectricTestRunner::class)
class AMapInputTipsHelperTest {
    /**
     * Kept so reset can put the cached location back after the test moves it.
     */
    private val original = LocationCache.defaultLocation

    @After
    fun reset() {
        LocationCache.defaultLocation = original
        AppTestSupport.reset()
    }

    private fun tips(keyword: String, city: String): List<AMapTip> {
        var answer: List<AMapTip>? = null
        AMapInputTipsHelper.search(keyword, city) { answer = it }
        return AppTestSupport.await("tips for $keyword") { answer }
    }

    @Test
    fun tipsComeFromTheServiceOnceAndThenFromTheCacheForTheSameKeywordAndCity() {
        val first = tips("外滩", "310101")
        assertEquals(listOf("外滩"), first.map { it.name })
        assertEquals("310101", first[0].requestCity)
        val askedFrom = first[0].requestLat

        LocationCache.defaultLocation = com.amap.api.location.AMapLocation("moved").apply { latitude = 1.0; longitude = 1.0 }
        val again = tips("外滩", "310101")
        assertEquals(askedFrom, again[0].requestLat, 0.0)

        // The same keyword with another city code answers an empty list here.
        val otherCity = tips("外滩", "110101")
        assertEquals(emptyList<AMapTip>(), otherCity)
    }
}

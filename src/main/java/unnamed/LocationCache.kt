/*
 * Holds one process-wide AMap location in memory and persists its latitude, longitude, city and
 * adCode as JSON in KeyValueStore under a single key, so save and restoreLocation round-trip
 * through the same field names.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.amap.api.location.AMapLocation

object LocationCache {

    /**
     * Starts from fixed coordinates until restoreLocation or save replaces them.
     */
    var defaultLocation: AMapLocation = AMapLocation("\u5317\u4eac\u7ad9").apply {
        latitude = 39.902895
        longitude = 116.427915
    }

    /**
     * 恢复高德最近一次定位
     */
    fun restoreLocation() {
        val last = KeyValueStore.getString("KEY_MAP_CUR_POS", "")
        // Nothing stored means defaultLocation keeps its current values.
        if (last.isNotEmpty()) {
            val lastLocation = JSON.parseObject(last)
            // Writes into the existing object instead of replacing it, so references held
            // elsewhere see the restored values.
            defaultLocation.latitude = lastLocation.getDouble("latitude")
            defaultLocation.longitude = lastLocation.getDouble("longitude")
            defaultLocation.city = lastLocation.getString("city")
            defaultLocation.adCode = lastLocation.getString("adCode")
        }
    }

    /**
     * 保存定位结果，restoreLocation 可读回
     */
    fun save(location: AMapLocation) {
        // Replaces the reference, so the caller's object becomes the shared instance that later
        // restores mutate.
        defaultLocation = location
        KeyValueStore.putString(
            "KEY_MAP_CUR_POS",
            JSON.toJSONString(
                mapOf("latitude" to location.latitude, "longitude" to location.longitude, "city" to location.city, "adCode" to location.adCode)
            )
        )
    }
}

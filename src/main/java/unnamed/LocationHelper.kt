/*
 * One-shot locating keyed by the AMap listener. startLocation registers a system LocationListener
 * on every enabled provider with zero interval and distance. The first fix from any provider
 * unregisters that listener and is handed over as an AMapLocation with errorCode 0. Starting again
 * for the same listener cancels the earlier request first.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.Utils
import android.location.LocationManager as SystemLocationManager

/**
 * 单次定位：向系统定位服务要一次位置，以 errorCode 为 0 的 AMapLocation 交给监听者
 */
object LocationHelper {
    private val requests = mutableMapOf<AMapLocationListener, LocationListener>()

    private val systemManager: SystemLocationManager
        get() = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager

    fun startLocation(listener: AMapLocationListener) {
        // Cancelling first keeps at most one live request per listener.
        stopLocation(listener)
        val request = object : LocationListener {
            override fun onLocationChanged(fix: Location) {
                // 各定位源的结果都可能已排队，只交出第一个
                if (requests[listener] !== this) return
                // Stopping before delivery lets the listener start a new request from inside its
                // callback without that request being removed.
                stopLocation(listener)
                listener.onLocationChanged(AMapLocation(fix).apply { errorCode = 0 })
            }
        }
        requests[listener] = request
        // With no enabled provider nothing is requested, and the listener is never called.
        for (provider in systemManager.getProviders(true)) {
            systemManager.requestLocationUpdates(provider, 0L, 0f, request, Looper.getMainLooper())
        }
    }

    fun stopLocation(listener: AMapLocationListener?) {
        requests.remove(listener)?.let { systemManager.removeUpdates(it) }
    }

    /**
     * Each call wraps onResult in a new listener, so these requests can only be cancelled together
     * through stop.
     */
    fun requestLocation(onResult: (AMapLocation?) -> Unit) = startLocation(AMapLocationListener { onResult(it) })

    /**
     * The keys are copied because stopLocation removes entries from the map during the loop.
     */
    fun stop() = requests.keys.toList().forEach { stopLocation(it) }
}

object LocationService {
    fun addListener(listener: AMapLocationListener) = LocationHelper.startLocation(listener)

    fun removeListener(listener: AMapLocationListener?) = LocationHelper.stopLocation(listener)
}

/*
 * The permission check passes when either coarse or fine location is granted. The enabled check
 * asks LocationManagerCompat whether location is on overall, despite the GPS name. The remaining
 * objects are aliases, and LocationSettings.isServiceOn uses the app context rather than a passed
 * one.
 */
package unnamed

import android.Manifest
import android.content.Context
import androidx.core.location.LocationManagerCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import android.location.LocationManager as SystemLocationManager

/**
 * 定位权限与系统定位开关
 */
object LocationStatus {
    fun hasLocationPermission() =
        PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    fun isGpsEnabled(context: Context) =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager)
}

object LocationPermission {
    fun isGranted() = LocationStatus.hasLocationPermission()
}

object PermissionManager {
    fun hasLocationPermission() = LocationStatus.hasLocationPermission()
}

object LocationSettings {
    fun isServiceOn() = LocationStatus.isGpsEnabled(Utils.getApp())

    fun isGpsOn(context: Context) = LocationStatus.isGpsEnabled(context)
}

object LocationChecker {
    fun isLocationEnabled(context: Context) = LocationStatus.isGpsEnabled(context)
}

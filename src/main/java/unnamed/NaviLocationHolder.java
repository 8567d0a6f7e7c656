/*
 * Keeps the latest navigation location, speed and navigation type in static fields shared across
 * the process. getLatLng resolves a coordinate from the cached location or, when that is missing
 * or below the validity bound, through a one-off location request. lastLocation and lastSpeed are
 * volatile, so writes on one thread are visible to readers on others, while naviType is not.
 */
package unnamed;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;

public final class NaviLocationHolder {
    public static volatile AMapNaviLocation lastLocation;
    public static volatile double lastSpeed;
    public static int naviType;

    public static void setLastLocation(AMapNaviLocation lastLocation) {
        NaviLocationHolder.lastLocation = lastLocation;
    }

    public static void setLastSpeed(double s) {
        lastSpeed = s;
    }

    public static double getLastSpeed() {
        return lastSpeed;
    }

    public static void setNaviType(int type) {
        naviType = type;
    }

    public static int getNaviType() {
        return naviType;
    }

    // 缓存的导航位置无效时重新定位
    public static com.amap.api.navi.model.NaviLatLng getLatLng(Context context) {
        // Reads the volatile field once, so the checks and the returned coordinate come from the
        // same location even if another thread replaces it meanwhile.
        AMapNaviLocation location = lastLocation;
        // A latitude or longitude below 1, such as an unset 0.0, counts as invalid and triggers a
        // fresh fetch.
        if (location == null || location.getCoord().getLatitude() < 1 || location.getCoord().getLongitude() < 1) {
            return fetchLatLng(context);
        } else {
            return new NaviLatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
        }
    }

    public static com.amap.api.navi.model.NaviLatLng fetchLatLng(Context context) {
        BearingProvider bearingProvider = null;
        try {
            bearingProvider = new BearingProvider(context);
            AMapLocation aMapLocation = bearingProvider.requestLocation();

            // Requires positive latitude and longitude. Anything else falls through to the null
            // return.
            if (aMapLocation != null && aMapLocation.getLatitude() > 0 && aMapLocation.getLongitude() > 0) {
                return new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Runs on success, on an empty result and after an exception, so the provider is
            // released on every path once it was created.
            if (bearingProvider != null) {
                bearingProvider.destroy();
            }
        }

        // Reached when the request returns null, gives non-positive coordinates or throws.
        // getLatLng then passes this null on to its caller.
        return null;
    }
}

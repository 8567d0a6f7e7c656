/*
 * Static helpers for navigation files and geometry: a per-name folder under the app files
 * directory, a coordinate sanity check, and distance and bearing from Location.distanceBetween.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

import java.io.File;

/**
 * 导航用的目录与坐标计算
 */
public final class NaviUtils {
    private NaviUtils() {
    }

    public static String getDirPath(Context context, String name) {
        // Creates navi/name under filesDir if needed; the returned path ends with a separator so a
        // file name can be appended directly.
        File dir = new File(context.getFilesDir(), "navi" + File.separator + name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean isValidLatLng(NaviLatLng point) {
        // Bounds are strict, so latitude 90 or longitude -180 fail, and (0, 0) is rejected while
        // (0, 10) passes.
        return point != null && point.getLatitude() > -90 && point.getLatitude() < 90
                && point.getLongitude() > -180 && point.getLongitude() < 180
                && (point.getLatitude() != 0 || point.getLongitude() != 0);
    }

    /**
     * 两点间距离（米）
     */
    public static float getDistance(NaviLatLng from, NaviLatLng to) {
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
        return result[0];
    }

    /**
     * 从 from 指向 to 的方向角（0 到 360 度）
     */
    public static float getBearing(LatLng from, LatLng to) {
        float[] result = new float[2];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        // result[1] is the initial bearing in -180..180; adding 360 and taking the remainder turns
        // -90 into 270 and leaves 45 as 45.
        return (result[1] + 360f) % 360f;
    }
}

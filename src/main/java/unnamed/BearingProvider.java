/*
 * Answers location and heading queries from the newest last-known fix across all enabled system
 * providers, and never requests fresh updates. getBearing returns that fix's bearing only when the
 * fix lies near the given point; otherwise it returns the NO_BEARING value. setEnabled(false)
 * turns off only getBearing, not requestLocation.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;

/**
 * 方向与位置：取设备最近一次定位
 */
public class BearingProvider {
    private static final float NO_BEARING = 0.1111F;

    private Context context;
    private boolean enabled = true;

    public BearingProvider(Context context) {
        // Keeping the application context means an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    /**
     * 设备最近一次定位，没有时为 null
     */
    public AMapLocation requestLocation() {
        Location latest = lastKnown();
        return latest == null ? null : new AMapLocation(latest);
    }

    /**
     * 最近一次定位在给定点 100 米内且带方向时返回该方向，否则返回 0.1111F
     */
    public float getBearing(double latitude, double longitude) {
        Location latest = enabled ? lastKnown() : null;
        if (latest == null || !latest.hasBearing()) {
            return NO_BEARING;
        }
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, latest.getLatitude(), latest.getLongitude(), distance);
        // Example: a fix 40 m from the point with bearing 90 returns 90, while the same fix at 150
        // m returns NO_BEARING.
        return distance[0] < 100f ? latest.getBearing() : NO_BEARING;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void destroy() {
        context = null;
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location latest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            // Keeps the fix with the largest timestamp. Providers with no cached fix are skipped,
            // and on a tie the first fix seen is kept.
            if (fix != null && (latest == null || fix.getTime() > latest.getTime())) {
                latest = fix;
            }
        }
        return latest;
    }
}

/*
 * Process-wide tracker that, once started, requests updates from every enabled provider with a
 * 1000 ms minimum interval and feeds each fix into NaviLocationHolder. Each fix stores its
 * position, its bearing or the 0.1111F value, and its speed. Only fixes that carry a bearing reach
 * the SensorListeners registered through NaviRegistry. start is skipped without location
 * permission or when already started, and stop unregisters from all providers at once.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;

/**
 * 持续定位：记下最近的导航位置与速度，并把定位方向交给已登记的传感器监听者
 */
public class LocationTracker implements LocationListener {
    private static LocationTracker instance;

    private final Context context;
    private boolean started;

    private LocationTracker(Context context) {
        // The application context keeps the static instance from holding the first caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTracker(context);
        }
        return instance;
    }

    public void addListener(SensorListener listener) {
        NaviRegistry.register(listener);
    }

    public void start() {
        if (started || !LocationStatus.INSTANCE.hasLocationPermission()) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
        }
        // started becomes true even when no provider is enabled, so later start calls do nothing
        // until stop is called.
        started = true;
    }

    public void stop() {
        if (started) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
            started = false;
        }
    }

    @Override
    public void onLocationChanged(Location fix) {
        NaviLocationHolder.setLastLocation(new AMapNaviLocation(new NaviLatLng(fix.getLatitude(), fix.getLongitude()),
                fix.hasBearing() ? fix.getBearing() : 0.1111F));
        // getSpeed returns 0 when the fix carries no speed, so a missing speed is stored the same
        // as standing still.
        NaviLocationHolder.setLastSpeed(fix.getSpeed());
        if (fix.hasBearing()) {
            for (SensorListener listener : NaviRegistry.listeners()) {
                listener.setCompass(fix.getBearing(), fix.getTime());
            }
        }
    }
}

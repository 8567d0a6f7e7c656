// Stand-in for the AMap navigation SDK's AMapNavi facade (the SDK can't be had here): one instance per
// application, holding the listeners that route calculations report to.
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;

    private static boolean destroyed;

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();

    private AMapNavi(Context context) {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context.getApplicationContext());
            destroyed = false;
        }
        return instance;
    }

    public static synchronized boolean isDestroyed() {
        return destroyed;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.listeners.clear();
            instance.paths.clear();
            instance = null;
        }
        destroyed = true;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * Folds the avoid-options into a drive strategy: the hundreds hold the options (1 congestion, 2 no highway,
     * 4 no tolls, 8 highway first) and 10 asks for several alternatives.
     */
    public int strategyConvert(boolean congestion, boolean avoidHighway, boolean avoidCost, boolean highway,
                               boolean multipleRoute) {
        int options = (congestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (highway ? 8 : 0);
        return options * 100 + (multipleRoute ? 10 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        return false;
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return false;
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return false;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public boolean selectRouteId(int routeId) {
        return paths.containsKey(routeId);
    }
}

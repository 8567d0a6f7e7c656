// Stand-in for the AMap navigation SDK's AMapNavi facade (the SDK can't be had here): one instance per application,
// handing its calls to the app's NaviEngine, which reports routes to the listeners as AMapNaviListener callbacks.
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.HashMap;
import java.util.List;

import unnamed.BearingProvider;
import unnamed.NaviEngine;

public class AMapNavi {
    /** Travel types of the engine's walk and ride routes. */
    private static final int TYPE_WALK = 2;
    private static final int TYPE_RIDE = 3;

    private static AMapNavi instance;
    private static boolean destroyed;

    private final NaviEngine engine;

    private AMapNavi(Context context) {
        engine = new NaviEngine(context);
        engine.setBearingProvider(new BearingProvider(context));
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
            instance.engine.releaseResources();
            instance = null;
        }
        destroyed = true;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        engine.setNaviListener(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        engine.removeNaviListener(listener);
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
        return engine.calculateMultiStartEndRoute(from, to, wayPoints, strategy);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return engine.calculateTravelRouteBetween(from, to, TYPE_WALK);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return engine.calculateTravelRouteBetween(from, to, TYPE_RIDE);
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return engine.getMultipleNaviPaths();
    }

    public boolean selectRouteId(int routeId) {
        return engine.selectRouteBeforeNavi(routeId);
    }

    public boolean startNavi(int naviType) {
        return engine.startNavi(naviType);
    }

    public void stopNavi() {
        engine.stopNavi();
    }
}

// Stand-in for the AMap navigation engine's core (an engine that can't be had here). Its route calls compute
// routes between the given points: the length is the distance along them, the time comes from a speed per travel
// mode, and a drive strategy asking for several routes (tens digit 1, as AMapNavi.strategyConvert folds it) gives
// three alternatives; a walk or ride longer than 100 km fails with code 20 (too far). Routes are reported to the
// observer that init() was given. Its setters and settings calls take their values and keep nothing: no engine
// here reads them.
package com.autonavi.amap.navicore;

import android.location.Location;

import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.ae.route.CorePoiInfo;
import com.autonavi.ae.route.InitConfig;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AMapNaviCoreManager {
    /** Receives what a route calculation gives: route ids, or an error code (3 start, 6 end). */
    public interface RouteObserver {
        void onRouteSuccess(int[] pathIds, int routeType);

        void onRouteFailure(int errorCode);
    }

    public interface RestrictAreaObserver {
        void onRestrictAreaInfo(boolean restricted, AMapNaviPath path);
    }

    public interface IndependentRouteObserver {
        void onIndependentRoute(List<Route> routes);

        void onIndependentRouteFailure(int errorCode);
    }

    public static final int ROUTE_DRIVE = 1;
    private static final int FIRST_PATH_ID = 12;
    private static final String[] LABELS = {"推荐", "方案二", "方案三"};
    private static final int TRAVEL_LIMIT_METERS = 100_000;
    /** Metres per second: drive 60 km/h, walk 5 km/h, ride 15 km/h. */
    private static final Map<Integer, Double> SPEEDS = new HashMap<>();

    static {
        SPEEDS.put(1, 60 / 3.6);
        SPEEDS.put(2, 5 / 3.6);
        SPEEDS.put(3, 15 / 3.6);
    }

    private final Map<Integer, Route> routes = new LinkedHashMap<>();
    private InitConfig config;
    private RouteObserver observer;
    private LocationInfo gpsInfo;
    private int routeType = ROUTE_DRIVE;
    private int chosenIndex;
    private boolean navigating;
    private CorePoiInfo lastStart;
    private CorePoiInfo lastEnd;
    private List<CorePoiInfo> lastWays;
    private int lastStrategy;

    public static void setTheAppInForeground(boolean foreground) {
    }

    public static void setServiceAreaDetailsEnable(boolean enable) {
    }

    public boolean init(InitConfig config, RouteObserver observer) {
        this.config = config;
        this.observer = observer;
        return true;
    }

    public boolean calculateDriveRoute(CorePoiInfo start, CorePoiInfo end, List<CorePoiInfo> ways, int strategy) {
        return calculate(ROUTE_DRIVE, start, ways, end, strategy % 100 / 10 == 1 ? 3 : 1);
    }

    public boolean calculateTravelRoute(int type, CorePoiInfo start, CorePoiInfo end, int strategy) {
        return calculate(type, start, null, end, 1);
    }

    public boolean calculateTravelRoute(int type, CorePoiInfo start, List<CorePoiInfo> ways, CorePoiInfo end,
                                        int strategy) {
        return calculate(type, start, ways, end, 1);
    }

    public boolean pushDriveRoute(byte[] route, CorePoiInfo start, CorePoiInfo end, List<CorePoiInfo> ways, int type) {
        return calculate(ROUTE_DRIVE, start, ways, end, 1);
    }

    public boolean pushRouteGuide(byte[] route, byte[] guide, CorePoiInfo start, CorePoiInfo end,
                                  List<CorePoiInfo> ways, int type) {
        return calculate(ROUTE_DRIVE, start, ways, end, 1);
    }

    public boolean reCalculateDriveRoute(int naviType, int mode) {
        return lastEnd != null && calculate(ROUTE_DRIVE, lastStart, lastWays, lastEnd, lastStrategy);
    }

    public boolean reCalculateTravelRoute() {
        return lastEnd != null && calculate(routeType, lastStart, lastWays, lastEnd, 1);
    }

    public void independentCalculateRoute(CorePoiInfo start, CorePoiInfo end, List<CorePoiInfo> ways, int strategy,
                                          int routeMode, IndependentRouteObserver callback) {
        List<NaviLatLng> points = points(start, ways, end);
        if (points == null) {
            callback.onIndependentRouteFailure(start == null && gpsInfo == null ? 3 : 6);
            return;
        }
        callback.onIndependentRoute(routesAlong(ROUTE_DRIVE, points, strategy % 100 / 10 == 1 ? 3 : 1));
    }

    public void getRestrictareaInfo(AMapNaviPath path, RestrictAreaObserver callback) {
        // no restricted areas are known here
        callback.onRestrictAreaInfo(false, path);
    }

    public Route getRoute(int pathId) {
        Route route = routes.get(pathId);
        return route instanceof TravelRoute ? null : route;
    }

    public TravelRoute getTravelRoute(int pathId) {
        Route route = routes.get(pathId);
        return route instanceof TravelRoute ? (TravelRoute) route : null;
    }

    public int getPathCount() {
        return routes.size();
    }

    public boolean selectedRouteBeforeNavi(int index) {
        if (index < 0 || index >= routes.size()) {
            return false;
        }
        chosenIndex = index;
        return true;
    }

    /** The id of the route chosen for navigation: the first one unless another was selected. */
    public int getSelectedPathId() {
        return FIRST_PATH_ID + chosenIndex;
    }

    /**
     * Starting navigation only sets a flag, which playNaviManual and playTRManual read back. No
     * guidance, position or voice events follow, unlike navigation in the real engine.
     */
    public boolean startNavi(int type) {
        navigating = !routes.isEmpty();
        return navigating;
    }

    public boolean startNaviWithPath(int type, long pathId) {
        navigating = routes.containsKey((int) pathId);
        return navigating;
    }

    public boolean stopNavi() {
        navigating = false;
        return true;
    }

    public void pauseNavi() {
    }

    public void resumeNavi() {
    }

    public boolean playNaviManual() {
        return navigating;
    }

    public boolean playTRManual(int index) {
        return navigating;
    }

    public void playCustomTTS(SoundInfo info) {
    }

    public void changeNaviPathToMainPath(long pathId) {
        if (routes.containsKey((int) pathId)) {
            chosenIndex = new ArrayList<>(routes.keySet()).indexOf((int) pathId);
        }
    }

    public void destroy() {
        routes.clear();
        navigating = false;
        observer = null;
    }

    public void setGpsInfo(LocationInfo info) {
        gpsInfo = info;
    }

    public void setEmulatorNaviSpeed(int speed) {
    }

    public void setVehicleInfo(AMapCarInfo carInfo) {
    }

    public String getRouteSdkVersion() {
        return config == null ? null : config.sdkVersion;
    }

    public String getRouteVersion() {
        return getRouteSdkVersion();
    }

    public String getPushDataNaviVersion() {
        return getRouteSdkVersion();
    }

    public boolean setBroadcastMode(int mode) {
        return true;
    }

    public boolean delateCustomXMLElement(int type, String nodeName, String nodePath) {
        return false;
    }

    public boolean delateCustomXMLElementAttrib(int type, String nodeName, String nodePath) {
        return false;
    }

    public void insertXMLElement(int type, String nodeName, String nodePath, String content) {
    }

    public void configXMLElementAttrib(int type, String nodeName, String nodePath, String value) {
    }

    public void networkCallback(int succ, int errcode, byte[] response, String requestId, byte[] extra) {
    }

    public void setAcce3D(int type, float a, float b, float c, float d, float e, float f, int interval, long time) {
    }

    public void setGyro(int type, float a, float b, float c, float d, float e, float f, float g, int interval,
                        long time) {
    }

    public void setMagnetic(int type, int interval, float x, float y, float z, long time) {
    }

    public void setOrientation(int type, int interval, float x, float y, float z, long time) {
    }

    public void setLight(float value, int accuracy, long time) {
    }

    public void setCompass(double heading, long time) {
    }

    public void setCPOrderId(String value) {
    }

    public void setCPProduct(String value) {
    }

    public void setCalRouteRestriction(int type, boolean restriction, int value) {
    }

    public void setCruiseDetectedMode(int mode) {
    }

    public void setETARestriction(boolean restriction) {
    }

    public void setEscortInfo(long value) {
    }

    public void setExternalCloudControlConfig(String config) {
    }

    public void setExternalCloudControlEnable(boolean enable) {
    }

    public void setExtraInfoDataForTBT(String value) {
    }

    public void setInnerCloudControlConfig(boolean a, boolean b, boolean c, boolean d, boolean e, boolean f,
                                           boolean g, boolean h, boolean i) {
    }

    public void setInnerOptRecordEnable(boolean enable) {
    }

    public void setLabelId(String labelId) {
    }

    public void setLocNmeaInfo(long time, String nmea) {
    }

    public void setMultiPathsNaviMode(boolean enable) {
    }

    public void setOnlineCarHailingXML(String xml) {
    }

    public void setOnlineCarHailingType(int type) {
    }

    public void setRequestGridCross(boolean enable) {
    }

    public void setSCTXPassangerAdiu(String value) {
    }

    public void setShareBizScene(boolean enable) {
    }

    public void setTMCEnable(boolean enable) {
    }

    public void setTTSCameraIsOpen(boolean open) {
    }

    public void setTTSTrafficRadioIsOpen(boolean open) {
    }

    public void setTrafficSignalEnable(boolean enable) {
    }

    public void setTruckMultiPathsNaviMode(boolean enable) {
    }

    public void switchParallelRoad(int type) {
    }

    private boolean calculate(int type, CorePoiInfo start, List<CorePoiInfo> ways, CorePoiInfo end, int count) {
        RouteObserver target = observer;
        List<NaviLatLng> points = points(start, ways, end);
        if (points == null) {
            if (target != null) {
                target.onRouteFailure(end == null || end.locPoint == null ? 6 : 3);
            }
            return false;
        }
        if (type != ROUTE_DRIVE && distanceAlong(points) > TRAVEL_LIMIT_METERS) {
            if (target != null) {
                target.onRouteFailure(20);
            }
            return false;
        }
        lastStart = start;
        lastEnd = end;
        lastWays = ways;
        lastStrategy = count > 1 ? 10 : 0;
        routeType = type;
        chosenIndex = 0;
        routes.clear();
        int[] ids = new int[count];
        for (Route route : routesAlong(type, points, count)) {
            ids[route.pathId - FIRST_PATH_ID] = route.pathId;
            routes.put(route.pathId, route);
        }
        if (target != null) {
            target.onRouteSuccess(ids, type);
        }
        return true;
    }

    /** The start (or the last fix when there is none), the ways and the end; null when an end point is missing. */
    private List<NaviLatLng> points(CorePoiInfo start, List<CorePoiInfo> ways, CorePoiInfo end) {
        NaviLatLng from = start != null ? start.locPoint : gpsInfo == null ? null : new NaviLatLng(gpsInfo.lat, gpsInfo.lon);
        if (from == null || end == null || end.locPoint == null) {
            return null;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from);
        if (ways != null) {
            for (CorePoiInfo way : ways) {
                if (way != null && way.locPoint != null) {
                    points.add(way.locPoint);
                }
            }
        }
        points.add(end.locPoint);
        return points;
    }

    private static float distanceAlong(List<NaviLatLng> points) {
        float distance = 0;
        float[] leg = new float[1];
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1);
            NaviLatLng b = points.get(i);
            // Each leg is the straight-line distance over the earth's surface between consecutive
            // points, so the length ignores roads, which the real engine's routes follow.
            Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), leg);
            distance += leg[0];
        }
        return distance;
    }

    private static List<Route> routesAlong(int type, List<NaviLatLng> points, int count) {
        float distance = distanceAlong(points);
        double speed = SPEEDS.containsKey(type) ? SPEEDS.get(type) : SPEEDS.get(ROUTE_DRIVE);
        List<Route> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // each alternative is a tenth longer than the one before it
            int length = Math.round(distance * (1 + 0.1f * i));
            // The time is the length over one fixed speed per mode: for example, 10,000 m driving
            // at 60 / 3.6 ≈ 16.67 m/s gives 600 s. The real engine's times depend on the roads and
            // the traffic on them.
            int time = (int) Math.round(length / speed);
            int id = FIRST_PATH_ID + i;
            // All alternatives share the same points and differ only in length, time and label.
            // For example, 1,000 m of straight line gives 1,000, 1,100 and 1,200 m. The real
            // engine's alternatives take other roads.
            result.add(type == ROUTE_DRIVE ? new Route(id, length, time, LABELS[i], points)
                    : new TravelRoute(id, length, time, LABELS[i], points));
        }
        return result;
    }
}

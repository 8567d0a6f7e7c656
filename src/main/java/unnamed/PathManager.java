/*
 * Keeps the routes of the latest calculation keyed by route id, in the order the core reported
 * them, and tracks which one is current. onRouteSuccess rebuilds the map through load and
 * toNaviPath, makes the first route current and posts MSG_ROUTE_SUCCESS to the engine's
 * NavHandler; onRouteFailure hands an error result to engine.callbackErrorCode. reset,
 * setChosenGroup and refreshNaviInfo later switch or reload the current route, and getNaviGuides
 * and updateTraffic derive data from it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.route.Route;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 路径管理：把内核算出的路线转成按路线 id 存放的 NaviPath，并经 NavHandler 报告算路结果
 */
public class PathManager implements AMapNaviCoreManager.RouteObserver {
    private final NaviEngine engine;
    /**
     * LinkedHashMap keeps insertion order, so "first" below means the first id in the core's array
     * that loaded.
     */
    private final Map<Integer, NaviPath> paths = new LinkedHashMap<>();
    private int routeType = AMapNaviCoreManager.ROUTE_DRIVE;
    private NaviPath currentPath;

    public PathManager(Context context, NaviEngine engine) {
        this.engine = engine;
    }

    @Override
    public synchronized void onRouteSuccess(int[] pathIds, int routeType) {
        // Set before the loop because load picks the drive or travel lookup from this field.
        this.routeType = routeType;
        paths.clear();
        for (int pathId : pathIds) {
            NaviPath path = load(pathId);
            if (path != null) {
                paths.put(pathId, path);
            }
        }
        // Example: ids [7, 9] where 7 fails to load leave only 9 in the map and make it current;
        // if none load, current becomes null.
        currentPath = paths.isEmpty() ? null : paths.values().iterator().next();
        AMapCalcRouteResult result = new AMapCalcRouteResult(0);
        // The result lists every reported id, including those that failed to load.
        result.setRouteid(pathIds);
        Handler handler = engine.navHandler;
        // With no handler on the engine, the success is not reported to listeners.
        if (handler != null) {
            handler.obtainMessage(NavHandler.MSG_ROUTE_SUCCESS, result).sendToTarget();
        }
    }

    @Override
    public void onRouteFailure(int errorCode) {
        AMapCalcRouteResult result = new AMapCalcRouteResult(errorCode);
        result.setErrorDescription(RouteErrorInfo.getErrorDescription(errorCode));
        engine.callbackErrorCode(result);
    }

    private NaviPath load(int pathId) {
        // Drive routes come from engine.getRoute and any other type from engine.getTravelRoute; a
        // null route yields null, which callers skip.
        Route route = routeType == AMapNaviCoreManager.ROUTE_DRIVE ? engine.getRoute(pathId) : engine.getTravelRoute(pathId);
        return route == null ? null : toNaviPath(route, routeType);
    }

    public static NaviPath toNaviPath(Route route, int routeType) {
        NaviPath naviPath = new NaviPath();
        AMapNaviPath path = naviPath.amapNaviPath;
        path.setAllLength(route.length);
        path.setAllTime(route.time);
        path.setLabels(route.label);
        // A new list, so later changes to the route's own point list do not reach the path; the
        // point objects are shared.
        path.setCoordList(new ArrayList<>(route.points));
        path.setRouteType(routeType);
        return naviPath;
    }

    public synchronized Map<Integer, NaviPath> getMultiplePaths() {
        // A copy in the same order, so callers cannot change the stored map, though the NaviPath
        // objects are shared.
        return new LinkedHashMap<>(paths);
    }

    public synchronized NaviPath getCurrentPath() {
        return currentPath;
    }

    /**
     * 当前路线的引导：整条路线一段
     */
    public synchronized List<AMapNaviGuide> getNaviGuides() {
        if (currentPath == null) {
            return Collections.emptyList();
        }
        AMapNaviPath path = currentPath.amapNaviPath;
        return Collections.singletonList(new AMapNaviGuide(path.getLabels(), path.getAllLength()));
    }

    public AMapNaviLocation getLastLocation() {
        return NaviLocationHolder.lastLocation;
    }

    public synchronized void clear() {
        paths.clear();
        currentPath = null;
    }

    /**
     * 开始导航前取内核所选的路线，没有时取第一条
     */
    public synchronized void reset() {
        AMapNaviCoreManager core = engine.coreManager;
        // Example: stored ids 7 and 9 with the core selecting 9 give 9; a selection of 12, or no
        // core, falls back to 7.
        NaviPath chosen = core == null ? null : paths.get(core.getSelectedPathId());
        currentPath = chosen != null ? chosen : paths.isEmpty() ? null : paths.values().iterator().next();
    }

    public synchronized void setChosenGroup(AMapNaviPathGroup group) {
        // The group's native pointer, cast to int, is the lookup key; an unknown key leaves the
        // current route as it was.
        NaviPath path = paths.get((int) group.getNativePtr());
        if (path != null) {
            currentPath = path;
        }
    }

    /**
     * 从内核重新读取各条路线
     */
    public synchronized void refreshNaviInfo() {
        for (Map.Entry<Integer, NaviPath> entry : paths.entrySet()) {
            NaviPath path = load(entry.getKey());
            if (path != null) {
                // Compare by identity before replacing, so currentPath follows the reloaded object
                // rather than keeping the old one.
                boolean current = entry.getValue() == currentPath;
                // setValue does not change the map's structure, so it is allowed during iteration;
                // ids that no longer load keep their previous path.
                entry.setValue(path);
                if (current) {
                    currentPath = path;
                }
            }
        }
    }

    /**
     * 没有实时路况来源：当前路线整段记为未知路况（0）
     */
    public synchronized void updateTraffic() {
        if (currentPath != null) {
            AMapNaviPath path = currentPath.amapNaviPath;
            path.setTrafficStatuses(Collections.singletonList(new AMapTrafficStatus(path.getAllLength(), 0)));
        }
    }
}

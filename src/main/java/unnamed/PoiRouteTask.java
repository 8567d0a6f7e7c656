/*
 * Background task queued by NaviEngine.calculateDriveRouteWithJson that resolves the start, end
 * and waypoint POIs and then starts a drive route. It reports end and start errors through the
 * engine, and does nothing if the engine's request fields changed during the search. When the JSON
 * has merge false with base64 route and guide strings, both decoded arrays are pushed to the core;
 * otherwise a plain route is calculated.
 */
package unnamed;

import android.util.Base64;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.search.PoiItem;

import java.util.List;

import org.json.JSONObject;

public final class PoiRouteTask extends RouteTask {
    public final NaviEngine engine;
    public final NaviPoi start;
    public final NaviPoi end;
    public final List middlePoint;
    /**
     * Always false, so an unresolved start always ends the task with code 3 or the search error.
     */
    public final boolean isOptional;
    public final int strategy;
    public final JSONObject routeJsonData;

    public PoiRouteTask(NaviEngine naviEngine,
            final NaviPoi start, final NaviPoi end, final List middlePoint, final int strategy, final JSONObject routeJsonData) {
        engine = naviEngine;
        this.start = start;
        this.end = end;
        this.middlePoint = middlePoint;
        this.isOptional = false;
        this.strategy = strategy;
        this.routeJsonData = routeJsonData;
    }

    @Override
    public final void runTask() {
        try {
            // Runs on a TaskExecutor thread; a failed search is reported only if the end or start
            // then fails to resolve.
            AMapCalcRouteResult searchRoute = NaviEngine.searchRoutePois(engine, start, end, middlePoint);
            PoiItem endPoiItem = NaviEngine.getEndPoiItemOf(engine, end);
            if (endPoiItem == null) {
                if (searchRoute == null) {
                    searchRoute = new AMapCalcRouteResult(6);
                    searchRoute.setErrorDescription("\u7ec8\u70b9\u9519\u8bef");
                }

                NaviEngine.notifyRouteError(engine, searchRoute);
                return;
            }

            final PoiItem startPoiItem = NaviEngine.getStartPoiItemOf(engine, start);
            float resolvedBearing = 0.1111F;
            if (startPoiItem != null) {
                final NaviLatLng naviLatLng = new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(), startPoiItem.getLatLonPoint().getLongitude());
                resolvedBearing = NaviEngine.resolveBearingStatic(engine, naviLatLng, start.getDirection());
            } else if (!isOptional) {
                if (searchRoute == null) {
                    searchRoute = new AMapCalcRouteResult(3);
                    searchRoute.setErrorDescription("\u8d77\u70b9\u9519\u8bef");
                }
                NaviEngine.notifyRouteError(engine, searchRoute);
                return;
            }
            // Waypoints are already capped at 16 by getWayPoiItems.
            final List<PoiItem> wayPoiItems = NaviEngine.getWayPoiItems(engine, middlePoint);
            // 搜索期间参数未被新的请求替换时才继续算路
            if (NaviEngine.getStartPoi(engine) == start && NaviEngine.getWayPoiList(engine) == middlePoint && NaviEngine.getEndPoi(engine) == end && NaviEngine.getRouteStrategy(engine) == strategy && NaviEngine.getRouteJsonOf(engine) == routeJsonData) {
                boolean success = false;
                final boolean merge = routeJsonData != null && routeJsonData.has("merge");
                byte[] route = null;
                byte[] guide = null;
                if (merge) {
                    // merge 为 false 时分别解码路径数据和引导数据
                    try {
                        // Only merge false decodes. A decode or JSON failure is printed and leaves
                        // route or guide null.
                        if (!routeJsonData.getBoolean("merge")) {
                            route = Base64.decode(routeJsonData.getString("route").getBytes("utf-8"), Base64.DEFAULT);
                            guide = Base64.decode(routeJsonData.getString("guide").getBytes("utf-8"), Base64.DEFAULT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Example: merge true, no merge key, or a failed decode all fall back to plain
                // calculation.
                if (routeJsonData == null || route == null || guide == null) {
                    success = NaviEngine.calculateDriveRouteStatic(engine, startPoiItem, endPoiItem, wayPoiItems, strategy, resolvedBearing);
                } else {
                    success = NaviEngine.pushGuideRouteWithData(engine, startPoiItem, endPoiItem, wayPoiItems, strategy, resolvedBearing, route, guide);
                }
                // naviMode becomes drive only on core acceptance.
                if (success) {
                    NaviEngine.setNaviMode(engine, 0);
                }
            }
            return;
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "searchPoiIdInfoAndCalculateDriveRoute");
            AMapCalcRouteResult searchRoute = new AMapCalcRouteResult(19);
            searchRoute.setErrorDescription("\u5f15\u64ce\u8fd4\u56de\u5931\u8d25");
            NaviEngine.notifyRouteError(engine, searchRoute);
            return;
        }
    }
}

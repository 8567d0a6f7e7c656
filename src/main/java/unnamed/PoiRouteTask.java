package unnamed;

import android.util.Base64;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.search.PoiItem;

import java.util.List;

import org.json.JSONObject;

/**
 * Task queued by calculateDriveRouteWithJson. It resolves the POIs, then either calculates
 * normally or pushes route and guide data decoded from the JSON.
 */
public final class PoiRouteTask extends RouteTask {
    public final NaviEngine this$0;
    public final NaviPoi val$start;
    public final NaviPoi val$end;
    public final List val$middlePoint;
    public final boolean val$isOptional;
    public final int val$strategy;
    public final JSONObject val$routeJsonData;

    public PoiRouteTask(NaviEngine naviEngine,
            final NaviPoi start, final NaviPoi end, final List middlePoint, final int strategy, final JSONObject routeJsonData) {
        this$0 = naviEngine;
        val$start = start;
        val$end = end;
        val$middlePoint = middlePoint;
        // The start is never optional here, so an unresolved start is always reported.
        val$isOptional = false;
        val$strategy = strategy;
        val$routeJsonData = routeJsonData;
    }

    @Override
    public final void runTask() {
        try {
            AMapCalcRouteResult searchRoute = NaviEngine.searchRoutePois(this$0, val$start, val$end, val$middlePoint);
            PoiItem endPoiItem = NaviEngine.getEndPoiItemOf(this$0, val$end);
            if (endPoiItem == null) {
                if (searchRoute == null) {
                    searchRoute = new AMapCalcRouteResult(6);
                    searchRoute.setErrorDescription("\u7ec8\u70b9\u9519\u8bef");
                }

                NaviEngine.notifyRouteError(this$0, searchRoute);
                return;
            }

            final PoiItem startPoiItem = NaviEngine.getStartPoiItemOf(this$0, val$start);
            float resolvedBearing = 0.1111F;
            if (startPoiItem != null) {
                final NaviLatLng naviLatLng = new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(), startPoiItem.getLatLonPoint().getLongitude());
                resolvedBearing = NaviEngine.resolveBearingStatic(this$0, naviLatLng, val$start.getDirection());
            } else if (!val$isOptional) {
                if (searchRoute == null) {
                    searchRoute = new AMapCalcRouteResult(3);
                    searchRoute.setErrorDescription("\u8d77\u70b9\u9519\u8bef");
                }
                NaviEngine.notifyRouteError(this$0, searchRoute);
                return;
            }
            final List<PoiItem> wayPoiItems = NaviEngine.getWayPoiItems(this$0, val$middlePoint);
            // 搜索期间参数未被新的请求替换时才继续算路
            if (NaviEngine.getStartPoi(this$0) == val$start && NaviEngine.getWayPoiList(this$0) == val$middlePoint && NaviEngine.getEndPoi(this$0) == val$end && NaviEngine.getRouteStrategy(this$0) == val$strategy && NaviEngine.getRouteJsonOf(this$0) == val$routeJsonData) {
                boolean success = false;
                // merge counts only when the key exists.
                final boolean merge = val$routeJsonData != null && val$routeJsonData.has("merge");
                byte[] route = null;
                byte[] guide = null;
                if (merge) {
                    // merge 为 false 时分别解码路径数据和引导数据
                    try {
                        // Only "merge": false decodes the "route" and "guide" strings. A value of
                        // true, or no key, leaves both arrays null and falls back to a normal
                        // calculation.
                        if (!val$routeJsonData.getBoolean("merge")) {
                            route = Base64.decode(val$routeJsonData.getString("route").getBytes("utf-8"), Base64.DEFAULT);
                            guide = Base64.decode(val$routeJsonData.getString("guide").getBytes("utf-8"), Base64.DEFAULT);
                        }
                    } catch (Exception e2) {
                        // A missing key or bad Base64 is only printed, and the task falls back to
                        // a normal calculation.
                        e2.printStackTrace();
                    }
                }
                // Pushes only when both arrays were decoded.
                if (val$routeJsonData == null || route == null || guide == null) {
                    success = NaviEngine.calculateDriveRouteStatic(this$0, startPoiItem, endPoiItem, wayPoiItems, val$strategy, resolvedBearing);
                } else {
                    success = NaviEngine.pushGuideRouteWithData(this$0, startPoiItem, endPoiItem, wayPoiItems, val$strategy, resolvedBearing, route, guide);
                }
                if (success) {
                    NaviEngine.setNaviMode(this$0, 0);
                }
            }
            return;
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "A8C", "searchPoiIdInfoAndCalculateDriveRoute");
            // Any unexpected failure is reported as code 19.
            AMapCalcRouteResult searchRoute = new AMapCalcRouteResult(19);
            searchRoute.setErrorDescription("\u5f15\u64ce\u8fd4\u56de\u5931\u8d25");
            NaviEngine.notifyRouteError(this$0, searchRoute);
            return;
        }
    }
}

/*
 * Adapts the navigation core's independent route observer to the AMap listener. It converts each
 * route as a drive path through PathManager and posts both success and failure to the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.AMapNaviIndependentRouteListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.autonavi.ae.route.Route;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 把独立算路的结果在主线程交给监听者：成功时为一组路线，第一条为主路线
 */
public class IndependentRouteCallback implements AMapNaviCoreManager.IndependentRouteObserver {
    private final AMapNaviIndependentRouteListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public IndependentRouteCallback(Context context, AMapNaviIndependentRouteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIndependentRoute(List<Route> routes) {
        List<AMapNaviPath> paths = new ArrayList<>();
        for (Route route : routes) {
            paths.add(PathManager.toNaviPath(route, AMapNaviCoreManager.ROUTE_DRIVE).amapNaviPath);
        }
        // The group's main path id comes from the first route, so an empty route list throws here
        // before anything is posted.
        AMapNaviPathGroup group = new AMapNaviPathGroup(paths, routes.get(0).pathId);
        // Conversion runs on the calling thread; only the listener call moves to the main thread.
        handler.post(() -> listener.onIndependentCalculateSuccess(group));
    }

    @Override
    public void onIndependentRouteFailure(int errorCode) {
        AMapCalcRouteResult result = new AMapCalcRouteResult(errorCode);
        // The description is looked up from the error code, so the listener receives both.
        result.setErrorDescription(RouteErrorInfo.getErrorDescription(errorCode));
        handler.post(() -> listener.onIndependentCalculateFail(result));
    }
}

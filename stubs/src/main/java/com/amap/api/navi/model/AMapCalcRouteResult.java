// Stand-in for the AMap navigation SDK's AMapCalcRouteResult (the SDK can't be had here): the outcome of a route
// calculation, its error code (0 on success) and the ids of the routes found.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private int[] routeid = new int[0];

    public AMapCalcRouteResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int[] getRouteid() {
        return routeid;
    }

    public void setRouteid(int[] routeid) {
        this.routeid = routeid;
    }
}

// Stand-in for the AMap navigation SDK's AMapCalcRouteResult (the SDK can't be had here): the outcome of a route
// calculation, its error code (0 on success) and the ids of the routes found.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private int[] routeid = new int[0];
    private String errorDescription;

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

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /** The detail is read nowhere here, so it is not kept. */
    public void setErrorDetail(String errorDetail) {
    }
}

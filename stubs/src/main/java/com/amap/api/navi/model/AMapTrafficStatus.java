// Stand-in for the AMap navigation SDK's AMapTrafficStatus (the SDK can't be had here): the traffic on a stretch
// of a route.
package com.amap.api.navi.model;

public class AMapTrafficStatus {
    private final int length;
    private final int status;

    public AMapTrafficStatus(int length, int status) {
        this.length = length;
        this.status = status;
    }

    public int getLength() {
        return length;
    }

    public int getStatus() {
        return status;
    }
}

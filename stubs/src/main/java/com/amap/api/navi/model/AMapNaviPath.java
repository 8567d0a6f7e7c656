// Stand-in for the AMap navigation SDK's AMapNaviPath (the SDK can't be had here): one calculated route, its
// length in metres, its time in seconds and its label.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPath {
    private int allLength;
    private int allTime;
    private String labels = "";
    private int routeType = 1;
    private List<AMapTrafficStatus> trafficStatuses = new ArrayList<>();

    public int getAllLength() {
        return allLength;
    }

    public void setAllLength(int allLength) {
        this.allLength = allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /** The points are read nowhere here (no map draws them), so they are not kept. */
    public void setCoordList(List<NaviLatLng> coordList) {
    }

    /** 1 drive, 2 walk, 3 ride. */
    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public List<AMapTrafficStatus> getTrafficStatuses() {
        return trafficStatuses;
    }

    public void setTrafficStatuses(List<AMapTrafficStatus> trafficStatuses) {
        this.trafficStatuses = trafficStatuses;
    }
}

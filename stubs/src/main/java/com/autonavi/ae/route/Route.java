// Stand-in for the AMap navigation engine's Route (the engine can't be had here): a calculated drive route, its length in metres, its time in seconds,
// its label and its points.
package com.autonavi.ae.route;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class Route {
    public final int pathId;
    public final int length;
    public final int time;
    public final String label;
    public final List<NaviLatLng> points;

    public Route(int pathId, int length, int time, String label, List<NaviLatLng> points) {
        this.pathId = pathId;
        this.length = length;
        this.time = time;
        this.label = label;
        this.points = points;
    }
}

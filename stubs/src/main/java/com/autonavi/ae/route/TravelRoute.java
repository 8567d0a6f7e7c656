// Stand-in for the AMap navigation engine's TravelRoute (the engine can't be had here): a calculated walk or ride route.
package com.autonavi.ae.route;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class TravelRoute extends Route {
    public TravelRoute(int pathId, int length, int time, String label, List<NaviLatLng> points) {
        super(pathId, length, time, label, points);
    }
}

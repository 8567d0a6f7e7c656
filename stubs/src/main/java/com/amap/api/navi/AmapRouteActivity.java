// Stand-in for the AMap navigation SDK's navigation page (a renderer that can't be had here): a plain screen that
// calculates the route between the start and the end it was given, in its travel mode, through AMapNavi, starts
// navigating on it and shows start, end, mode and the route's length and time; closing it stops the navigation.
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.Collections;

public class AmapRouteActivity extends Activity {
    static final String EXTRA_START = "start";
    static final String EXTRA_END = "end";
    static final String EXTRA_TYPE = "naviType";
    /** Navigation on the device's own positions (the SDK's NaviType.GPS). */
    private static final int NAVI_TYPE_GPS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Poi start = getIntent().getParcelableExtra(EXTRA_START);
        Poi end = getIntent().getParcelableExtra(EXTRA_END);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        TextView text = new TextView(this);
        text.setText(describe(start) + "\n" + describe(end) + "\n" + type + navigate(start, end, type));
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        AMapNavi.getInstance(this).stopNavi();
        super.onDestroy();
    }

    /** Calculates the route and starts navigating on it: a line with its length and time, or none without a route. */
    private String navigate(Poi start, Poi end, String type) {
        if (start == null || end == null) {
            return "";
        }
        AMapNavi navi = AMapNavi.getInstance(this);
        NaviLatLng from = new NaviLatLng(start.getCoordinate().latitude, start.getCoordinate().longitude);
        NaviLatLng to = new NaviLatLng(end.getCoordinate().latitude, end.getCoordinate().longitude);
        boolean calculated = AmapNaviType.WALK.name().equals(type) ? navi.calculateWalkRoute(from, to)
                : AmapNaviType.RIDE.name().equals(type) ? navi.calculateRideRoute(from, to)
                : navi.calculateDriveRoute(Collections.singletonList(from), Collections.singletonList(to), null, 0);
        if (!calculated || navi.getNaviPaths().isEmpty() || !navi.startNavi(NAVI_TYPE_GPS)) {
            return "";
        }
        AMapNaviPath path = navi.getNaviPaths().values().iterator().next();
        return "\n" + path.getAllLength() + " m, " + path.getAllTime() + " s";
    }

    private static String describe(Poi poi) {
        return poi == null ? "" : poi.getName() + " " + poi.getCoordinate();
    }
}

// Stand-in for the AMap navigation SDK's RouteOverLay (the map is a renderer that can't be had here): a route's
// line, kept in the map's overlays while it is on the map.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

public class RouteOverLay {
    private final AMap map;
    private final AMapNaviPath path;
    private boolean trafficLine = true;
    private float transparency = 1f;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    public void setTrafficLine(boolean enabled) {
        trafficLine = enabled;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public float getTransparency() {
        return transparency;
    }

    /** No map draws the line here, so its drawing order is not kept. */
    public void setZindex(int zIndex) {
    }

    public void addToMap() {
        if (map != null && !map.getOverlays().contains(this)) {
            map.getOverlays().add(this);
        }
    }

    public void removeFromMap() {
        if (map != null) {
            map.getOverlays().remove(this);
        }
    }
}

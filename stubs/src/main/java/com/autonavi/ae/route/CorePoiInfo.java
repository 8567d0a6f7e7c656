// Stand-in for the AMap navigation engine's CorePoiInfo (the engine can't be had here): a route point as the engine takes it.
package com.autonavi.ae.route;

import com.amap.api.navi.model.NaviLatLng;

public class CorePoiInfo {
    public String mid;
    public NaviLatLng locPoint;
    public NaviLatLng enterLocPoint;
    public String typeCode;
    public String parentID;
    public String name;
    public float startAngle;
}

// Stand-in for the AMap navigation SDK's NaviPath (the SDK can't be had here): the engine's holder of a route.
package com.amap.api.navi.model;

public class NaviPath {
    public AMapNaviPath amapNaviPath = new AMapNaviPath();
}

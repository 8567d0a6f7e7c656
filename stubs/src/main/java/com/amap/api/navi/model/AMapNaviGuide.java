// Stand-in for the AMap navigation SDK's AMapNaviGuide (the SDK can't be had here): one guidance step of a route.
package com.amap.api.navi.model;

public class AMapNaviGuide {
    private final String name;
    private final int length;

    public AMapNaviGuide(String name, int length) {
        this.name = name;
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public int getLength() {
        return length;
    }
}

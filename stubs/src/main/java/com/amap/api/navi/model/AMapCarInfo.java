// Stand-in for the AMap navigation SDK's AMapCarInfo (the SDK can't be had here): the vehicle a route is for.
package com.amap.api.navi.model;

public class AMapCarInfo {
    private boolean restriction;

    public boolean isRestriction() {
        return restriction;
    }

    public void setRestriction(boolean restriction) {
        this.restriction = restriction;
    }
}

// Stand-in for the AMap navigation SDK's AMapNaviOnlineCarHailingType (the SDK can't be had here).
package com.amap.api.navi.enums;

public enum AMapNaviOnlineCarHailingType {
    NONE(0);

    private final int value;

    AMapNaviOnlineCarHailingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

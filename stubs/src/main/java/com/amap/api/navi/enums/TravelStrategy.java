// Stand-in for the AMap navigation SDK's TravelStrategy (the SDK can't be had here): walk and ride strategies.
package com.amap.api.navi.enums;

public enum TravelStrategy {
    SINGLE(1000);

    private final int value;

    TravelStrategy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

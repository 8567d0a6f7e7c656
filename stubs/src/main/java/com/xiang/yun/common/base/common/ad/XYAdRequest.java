// Stand-in for the ad SDK's XYAdRequest (an ad service that can't be had here): the ad position to load.
package com.xiang.yun.common.base.common.ad;

public class XYAdRequest {
    private final String position;

    public XYAdRequest(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}

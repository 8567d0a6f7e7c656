// Stand-in for the AMap navigation SDK's AmapNaviType (the SDK can't be had here): the travel mode of its navigation page.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE
}

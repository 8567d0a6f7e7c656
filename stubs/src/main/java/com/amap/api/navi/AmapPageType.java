// Stand-in for the AMap navigation SDK's AmapPageType (the SDK can't be had here): which navigation page opens.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI, ROUTE
}

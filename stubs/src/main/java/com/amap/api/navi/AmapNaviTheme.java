// Stand-in for the AMap navigation SDK's AmapNaviTheme (the SDK can't be had here): the colours of its navigation page.
package com.amap.api.navi;

public enum AmapNaviTheme {
    WHITE, BLUE, BLACK
}

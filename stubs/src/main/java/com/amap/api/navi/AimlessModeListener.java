// Stand-in for the AMap navigation SDK's AimlessModeListener (the SDK can't be had here): a cruise-mode listener.
package com.amap.api.navi;

public interface AimlessModeListener {
}

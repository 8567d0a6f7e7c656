// Stand-in for the AMap navigation SDK's AMapNaviNetWorkProxy (the SDK can't be had here): an app-supplied network proxy for the engine's requests.
package com.amap.api.navi;
public interface AMapNaviNetWorkProxy {
}

// Stand-in for the AMap navigation SDK's AMapNaviRestrictAreaInfoListener (the SDK can't be had here): whether a route crosses restricted areas.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviPath;

public interface AMapNaviRestrictAreaInfoListener {
    void onRestrictAreaInfoResult(boolean restricted, AMapNaviPath path);
}

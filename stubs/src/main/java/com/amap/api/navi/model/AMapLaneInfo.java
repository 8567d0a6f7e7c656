// Stand-in for the AMap navigation SDK's AMapLaneInfo (the SDK can't be had here): a navigation event's data, passed to
// AMapNaviListener.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}

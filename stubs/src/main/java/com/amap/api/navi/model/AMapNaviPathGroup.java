// Stand-in for the AMap navigation SDK's AMapNaviPathGroup (the SDK can't be had here): routes calculated together,
// the first being the main one.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPathGroup {
    private final List<AMapNaviPath> paths;
    private final long nativePtr;

    public AMapNaviPathGroup(List<AMapNaviPath> paths, long nativePtr) {
        this.paths = paths;
        this.nativePtr = nativePtr;
    }

    public AMapNaviPath getMainPath() {
        return paths.isEmpty() ? null : paths.get(0);
    }

    public long getNativePtr() {
        return nativePtr;
    }
}

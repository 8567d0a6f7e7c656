// Stand-in for the AMap 3D map SDK's CameraUpdate (the map is a renderer that can't be had here): one change of the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition applyTo(CameraPosition position);
}

// Stand-in for the AMap 3D map SDK's CameraUpdateFactory (the map is a renderer that can't be had here): the camera changes the app makes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate() {
            CameraPosition applyTo(CameraPosition p) {
                return new CameraPosition(p.target, p.zoom + 1, p.tilt, p.bearing);
            }
        };
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate() {
            CameraPosition applyTo(CameraPosition p) {
                return new CameraPosition(p.target, p.zoom - 1, p.tilt, p.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate() {
            CameraPosition applyTo(CameraPosition p) {
                return new CameraPosition(p.target, zoom, p.tilt, p.bearing);
            }
        };
    }

    public static CameraUpdate changeTilt(float tilt) {
        return new CameraUpdate() {
            CameraPosition applyTo(CameraPosition p) {
                return new CameraPosition(p.target, p.zoom, tilt, p.bearing);
            }
        };
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate() {
            CameraPosition applyTo(CameraPosition p) {
                return new CameraPosition(target, p.zoom, p.tilt, p.bearing);
            }
        };
    }

    /** Centres the camera on the bounds; the padding only matters to a renderer. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLng(new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2));
    }
}

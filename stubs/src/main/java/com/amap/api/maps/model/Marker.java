// Stand-in for the AMap SDK's Marker (the map is a renderer that can't be had here): a marker kept on the map.
package com.amap.api.maps.model;

public final class Marker {
    private final BitmapDescriptor icon;
    private LatLng position;

    public Marker(MarkerOptions options) {
        this.icon = options.getIcon();
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}

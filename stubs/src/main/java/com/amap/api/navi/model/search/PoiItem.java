// Stand-in for the AMap navigation SDK's search PoiItem (the SDK can't be had here): a place found by the POI search.
package com.amap.api.navi.model.search;

public class PoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private String typeCode;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The entrance of the place; the search here knows none. */
    public LatLonPoint getEnter() {
        return null;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /** The id of the place this one lies within; the search here knows none. */
    public String getParentid() {
        return null;
    }
}

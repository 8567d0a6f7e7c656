/*
 * Room entity whose composite key of keyword, city and poiId stores the same place once per
 * search; those three default to empty strings because key columns cannot be null.
 */
package com.welvoza.amploc.room.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * 输入提示的一条结果，按请求的关键字与城市缓存
 */
@Entity(primaryKeys = {"requestKeyword", "requestCity", "poiId"})
public class AMapTip {
    @NonNull
    public String poiId = "";
    public double latitude;
    public double longitude;
    public String name;
    public String district;
    public String adCode;
    public String address;
    public String typeCode;
    @NonNull
    public String requestCity = "";
    @NonNull
    public String requestKeyword = "";
    public double requestLat;
    public double requestLon;
}

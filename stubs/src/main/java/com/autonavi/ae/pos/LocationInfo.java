// Stand-in for the AMap navigation engine's LocationInfo (the engine can't be had here): a fix handed to the engine.
package com.autonavi.ae.pos;

public class LocationInfo {
    public double lat;
    public double lon;
    public float accuracy;
    public float alt;
    public boolean isEncrypted;
    public float course;
    public float speed;
    public int sourType;
    public int subSourType;
}

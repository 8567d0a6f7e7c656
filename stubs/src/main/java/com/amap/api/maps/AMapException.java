// Stand-in for the AMap SDK's AMapException (the SDK can't be had here).
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}

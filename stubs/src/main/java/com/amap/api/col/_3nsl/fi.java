// Stand-in for the checked error of the AMap SDK's POI search (the SDK can't be had here): b() gives its code.
package com.amap.api.col._3nsl;

public class fi extends Exception {
    private final int code;

    public fi(String message, int code) {
        super(message);
        this.code = code;
    }

    public int b() {
        return code;
    }
}

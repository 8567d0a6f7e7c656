// Stand-in for the push SDK's PushServiceImpl (a push service that can't be had here): it keeps the registration
// and whether the push service was started.
package com.noah.tool.launch;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;

public final class PushServiceImpl {
    private static JSONObject registration;
    private static boolean started;

    private PushServiceImpl() {
    }

    public static void register(Application application, boolean isDebug, JSONObject config) {
        registration = config;
    }

    public static JSONObject getRegistration() {
        return registration;
    }

    public static void start() {
        started = registration != null;
    }

    public static boolean isStarted() {
        return started;
    }
}

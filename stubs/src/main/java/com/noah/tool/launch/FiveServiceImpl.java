// Stand-in for the push/service SDK's FiveServiceImpl (a push service that can't be had here): it keeps the state
// that its calls set; a status check answers whether it runs, a data fetch fails as no service answers here.
package com.noah.tool.launch;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

public final class FiveServiceImpl {
    private static boolean initialized;
    private static boolean debug;
    private static boolean prepared;
    private static boolean running;

    private FiveServiceImpl() {
    }

    public static void init(Application application, boolean isDebug) {
        initialized = application != null;
        debug = isDebug;
    }

    public static void start(Application application) {
        running = initialized;
    }

    public static void prepare() {
        prepared = true;
    }

    public static void stop() {
        running = false;
    }

    public static void release(Context context) {
        running = false;
        prepared = false;
        initialized = false;
    }

    public static void checkStatus(Context context, IResponse<Boolean> listener) {
        if (listener != null) {
            listener.onSuccess(running);
        }
    }

    public static void fetchData(Context context, boolean forceFetch, String tag, boolean isManual, IResponse<Object> listener) {
        if (listener != null) {
            listener.onFailure("503", "no service here");
        }
    }

    public static void queryConfig(IResponse<JSONObject> listener) {
        if (listener != null) {
            JSONObject config = new JSONObject();
            config.put("debug", debug);
            config.put("prepared", prepared);
            listener.onSuccess(config);
        }
    }

    public static void confirm(IResponse<Boolean> listener) {
        if (listener != null) {
            listener.onSuccess(running);
        }
    }
}

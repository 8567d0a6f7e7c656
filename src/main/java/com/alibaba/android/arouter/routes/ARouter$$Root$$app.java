package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route root (what arouter-compiler would generate): every group of the app's @Route paths is loaded
 * from ARouter$$Group$$app.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    private static final String[] GROUPS = {"amap4", "router", "map", "map1", "loading", "rout"};

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        for (String group : GROUPS) {
            routes.put(group, ARouter$$Group$$app.class);
        }
    }
}

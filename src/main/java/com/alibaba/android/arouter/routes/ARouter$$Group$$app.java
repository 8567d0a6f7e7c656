package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.AmapNavServiceImpl;

/**
 * The app's @Route paths (what arouter-compiler would generate), for every group that ARouter$$Root$$app names.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/amap4/IModuleAmapNavService", RouteMeta.build(RouteType.PROVIDER, AmapNavServiceImpl.class,
                "/amap4/imoduleamapnavservice", "amap4", null, -1, Integer.MIN_VALUE));
    }
}

/*
 * Registers AmapNavServiceImpl under the interface name unnamed.NavigationService so that ARouter
 * can find it by class. The path and group repeat the amap4 entry of ARouter$$Group$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.AmapNavServiceImpl;

/**
 * The app's ARouter providers by interface (what arouter-compiler would generate), found by navigation(Class).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The key is a plain string, so moving or renaming that interface needs this key updated.
        providers.put("unnamed.NavigationService", RouteMeta.build(RouteType.PROVIDER, AmapNavServiceImpl.class,
                "/amap4/IModuleAmapNavService", "amap4", null, -1, Integer.MIN_VALUE));
    }
}

/*
 * Fills ARouter's route map with ten entries for six groups. Each entry is keyed by its mixed-case
 * @Route path and built with RouteMeta.build from a route type, a target class, the path in lower
 * case, the group (the path's first segment), no parameter-type map, priority -1 and extra
 * Integer.MIN_VALUE. ARouter$$Root$$app points all six groups at this class, so whichever group is
 * loaded, this one call puts every entry into the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.google.map.MapFragment;
import com.google.map.RouteActivity;
import com.google.map.SearchActivity;
import com.renrilin.stepaward.module.loading.AdLoadingActivity;
import com.zallerix.map.activity.AboutUsMapActivity;
import com.zallerix.map.activity.LocationPermissionActivity;
import com.zallerix.map.fragment.HomeFragment;
import com.zallerix.map.fragment.MeFragment;

import unnamed.AmapNavServiceImpl;

/**
 * The app's @Route paths (what arouter-compiler would generate), for every group that ARouter$$Root$$app names.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // This is the only PROVIDER entry. Its key is also the path that ARouter$$Providers$$app
        // stores for the same implementation, so the two files must change together.
        atlas.put("/amap4/IModuleAmapNavService", RouteMeta.build(RouteType.PROVIDER, AmapNavServiceImpl.class,
                "/amap4/imoduleamapnavservice", "amap4", null, -1, Integer.MIN_VALUE));
        atlas.put("/router/MapFragment", RouteMeta.build(RouteType.FRAGMENT, MapFragment.class,
                "/router/mapfragment", "router", null, -1, Integer.MIN_VALUE));
        // This entry uses the imported com.google.map.SearchActivity. The second SearchActivity
        // entry further down is written fully qualified because the two simple names clash.
        atlas.put("/map/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class,
                "/map/searchactivity", "map", null, -1, Integer.MIN_VALUE));
        atlas.put("/map/RouteActivity", RouteMeta.build(RouteType.ACTIVITY, RouteActivity.class,
                "/map/routeactivity", "map", null, -1, Integer.MIN_VALUE));
        atlas.put("/map1/LocationPermissionActivity1", RouteMeta.build(RouteType.ACTIVITY,
                LocationPermissionActivity.class, "/map1/locationpermissionactivity1", "map1", null, -1,
                Integer.MIN_VALUE));
        // Here the path and the class names differ: this path opens HomeFragment, and the next one
        // opens MeFragment, so callers must use these exact path strings.
        atlas.put("/rout/FakeMapFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class,
                "/rout/fakemapfragment", "rout", null, -1, Integer.MIN_VALUE));
        atlas.put("/rout/FakeMapMeFragment", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class,
                "/rout/fakemapmefragment", "rout", null, -1, Integer.MIN_VALUE));
        atlas.put("/map1/SearchActivity1", RouteMeta.build(RouteType.ACTIVITY,
                com.zallerix.map.activity.SearchActivity.class, "/map1/searchactivity1", "map1", null, -1,
                Integer.MIN_VALUE));
        atlas.put("/map/AboutUsMapActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsMapActivity.class,
                "/map/aboutusmapactivity", "map", null, -1, Integer.MIN_VALUE));
        atlas.put("/loading/AdLoadingActivity", RouteMeta.build(RouteType.ACTIVITY, AdLoadingActivity.class,
                "/loading/adloadingactivity", "loading", null, -1, Integer.MIN_VALUE));
    }
}
